package no.zentevik.android.model.api;

import no.zentevik.android.model.database.Department;

public class ApiDepartment {

    private Long id;
    private String label;

    /**
     * Copies id and label into a new Department; null values are copied as they are.
     */
    public Department transform() {
        Department department = new Department();

        department.setId(id);
        department.setLabel(label);

        return department;
    }
}
