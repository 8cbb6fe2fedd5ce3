package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.SuggestedCompany;

/**
 * Wraps a single SuggestedCompany reference, which the constructor stores and the getter returns
 * as given. The field is package-visible.
 */
public class CompanyUnfollowedEvent {
    SuggestedCompany suggestedCompany;

    public CompanyUnfollowedEvent(SuggestedCompany suggestedCompany) {
        this.suggestedCompany = suggestedCompany;
    }

    public SuggestedCompany getSuggestedCompany() {
        return suggestedCompany;
    }
}
