package no.zentevik.android.model.database;

import de.greenrobot.dao.DaoException;

import java.util.List;

/** 
 * Entity mapped to table "DEVIATION_CONSEQUENCES".
 */
public class DeviationConsequences {

    private Long id;
    private Long deviationId;
    private Long consequenceId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DeviationConsequencesDao myDao;

    private List<Consequence> consequenceRef;

    public DeviationConsequences() {
    }

    public DeviationConsequences(Long id) {
        this.id = id;
    }

    public DeviationConsequences(Long id, Long deviationId, Long consequenceId) {
        this.id = id;
        this.deviationId = deviationId;
        this.consequenceId = consequenceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDeviationConsequencesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviationId() {
        return deviationId;
    }

    public void setDeviationId(Long deviationId) {
        this.deviationId = deviationId;
    }

    public Long getConsequenceId() {
        return consequenceId;
    }

    public void setConsequenceId(Long consequenceId) {
        this.consequenceId = consequenceId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Consequence> getConsequenceRef() {
        if (consequenceRef == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ConsequenceDao targetDao = daoSession.getConsequenceDao();
            List<Consequence> consequenceRefNew = targetDao._queryDeviationConsequences_ConsequenceRef(consequenceId);
            synchronized (this) {
                if(consequenceRef == null) {
                    consequenceRef = consequenceRefNew;
                }
            }
        }
        return consequenceRef;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetConsequenceRef() {
        consequenceRef = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

}
