/*
 * A plain holder of two Strings with getters and setters and no JSON mapping; both stay null until
 * set.
 */
package com.evrevia.app.Ui.Models;

/**
 * A title/description row of the test detail screens.
 */
public class DoctorCompModel {

    private String title;

    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
