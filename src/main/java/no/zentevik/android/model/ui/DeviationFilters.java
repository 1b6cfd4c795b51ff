/*
 * Holds an on/off flag per deviation category; the constructor seeds REGISTRATION as on, and the
 * methods only read or overwrite entries that already exist.
 */
package no.zentevik.android.model.ui;

import java.util.HashMap;
import java.util.Map;

import no.zentevik.android.model.DeviationCategory;

public class DeviationFilters extends Filters {

    private Map<DeviationCategory.Category, Boolean> deviationStatusMap;

    public DeviationFilters() {
        deviationStatusMap = new HashMap<>();
        deviationStatusMap.put(DeviationCategory.Category.REGISTRATION, true);
    }

    /**
     * Matches by ordinal against existing keys, so a category not already in the map is ignored
     * and no entry is added.
     */
    public void changeCategoryState(final DeviationCategory.Category category, final boolean state) {
        for (DeviationCategory.Category key : deviationStatusMap.keySet()) {
            if (key.ordinal() == category.ordinal()) {
                deviationStatusMap.put(key, state);
                break;
            }
        }
    }

    /**
     * A category with no entry reads as false.
     */
    public boolean getCategoryState(final DeviationCategory.Category category) {
        for (DeviationCategory.Category key : deviationStatusMap.keySet()) {
            if (key.ordinal() == category.ordinal()) {
                return deviationStatusMap.get(key);
            }
        }
        return false;
    }

    /**
     * Replacing the value of an existing key is not a structural change, so putting inside the
     * keySet loop does not throw.
     */
    public void resetFilters() {
        for (DeviationCategory.Category key : deviationStatusMap.keySet()) {
            deviationStatusMap.put(key, false);
        }

    }

}
