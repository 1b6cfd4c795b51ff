package no.zentevik.android.model.api;

import no.zentevik.android.model.database.Place;

public class ApiPlace {

    private Long id;
    private String label;

    /**
     * Copies id and label into a new Place; null values are copied as they are.
     */
    public Place transform() {
        Place place = new Place();

        place.setId(id);
        place.setLabel(label);

        return place;
    }
}
