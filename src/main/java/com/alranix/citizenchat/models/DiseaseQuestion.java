/*
 * Holds one health check question with its id, its text and two option lists, one of strings and
 * one of QuestionOption, plus two flags that start false. Identity is questionID alone, so
 * answering a question or setting its flags leaves its equality and hash unchanged and keeps it
 * findable in a set or map. compareTo returns 0 or 1.
 */
package com.alranix.citizenchat.models;

/**
 * A health check question with its options; answered and lastQuestion are set by the app, not the server.
 */
public class DiseaseQuestion implements Comparable {
    private String questionID;
    private String question;
    /**
     * The setters store the given lists and the getters return those same lists, not copies, so
     * changes a caller makes to a returned list show up here.
     */
    private java.util.ArrayList<String> options;
    private java.util.ArrayList<QuestionOption> optionList;
    private boolean answered;
    private boolean lastQuestion;

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public java.util.ArrayList<String> getOptions() {
        return options;
    }

    public void setOptions(java.util.ArrayList<String> options) {
        this.options = options;
    }

    public java.util.ArrayList<QuestionOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(java.util.ArrayList<QuestionOption> optionList) {
        this.optionList = optionList;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isLastQuestion() {
        return lastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    /**
     * Two items are equal when their questionID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiseaseQuestion))
            return false;
        DiseaseQuestion other = (DiseaseQuestion) o;
        // A null questionID makes this return false for every argument.
        return questionID != null && questionID.equals(other.questionID);
    }

    @Override
    public int hashCode() {
        return questionID != null ? questionID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
