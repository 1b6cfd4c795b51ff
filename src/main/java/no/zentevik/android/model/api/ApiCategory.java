/*
 * API category with id and label; transform copies both into a new database Category.
 */
package no.zentevik.android.model.api;

import no.zentevik.android.model.database.Category;

public class ApiCategory {

    private Long id;
    private String label;

    public Category transform() {
        Category category = new Category();

        category.setId(id);
        category.setLabel(label);

        return category;
    }
}
