/*
 * Holds a question and its answer, using the question text itself as the identity for equals,
 * hashCode and compareTo.
 */
package com.alranix.citizenchat.models;

/**
 * A question and its answer in a disease FAQ.
 */
public class DiseaseFaq implements Comparable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Two items are equal when their question values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiseaseFaq))
            return false;
        DiseaseFaq other = (DiseaseFaq) o;
        // Matching is exact and case-sensitive through String.equals, so "What?" and "what?" are
        // different entries; a null question equals nothing.
        return question != null && question.equals(other.question);
    }

    @Override
    public int hashCode() {
        // A null question hashes to 0.
        return question != null ? question.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
