/*
 * Gson shape of a site listing; transform builds a database Site and turns the deviations and
 * measures strings into booleans.
 */
package no.zentevik.android.model.api;

import no.zentevik.android.model.database.Site;

public class ApiSite {

    public String uid;
    public String lang;
    public String title;
    public Long iid;
    public String url;
    /**
     * Only the exact string "1" counts as true; "0", "true" or null give false.
     */
    public String deviations;
    public String measures;

    public Site transform() {
        Site site = new Site();

        site.setTitle(title);
        site.setIid(iid);
        site.setUid(uid);
        site.setDeviations("1".equals(deviations));
        site.setMeasures("1".equals(measures));
        site.setLang(lang);
        site.setUrl(url);

        return site;
    }
}
