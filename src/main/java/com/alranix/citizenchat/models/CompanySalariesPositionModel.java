/*
 * Carries one position row as three mutable strings, with the same fields and behaviour as the
 * detail salary row; nothing is validated, so null or empty values pass through unchanged.
 */
package com.alranix.citizenchat.models;

/**
 * A position with its experience and salary on a company's salaries tab.
 */
public class CompanySalariesPositionModel {
    private String position;
    /**
     * The experience is free text, stored as given to the constructor or setter.
     */
    private String experience;
    private String salary;

    public CompanySalariesPositionModel(String position, String experience, String salary) {
        this.position = position;
        this.experience = experience;
        this.salary = salary;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

}
