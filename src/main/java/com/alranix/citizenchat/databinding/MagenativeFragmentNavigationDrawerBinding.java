/*
 * Gives typed access to twenty-three views of magenative_fragment_navigation_drawer: TextViews,
 * plain Views and one LinearLayout. Callers obtain it through inflate or bind, both of which pass
 * this layout id to DataBindingUtil. The Impl subclass finds each view by id, casts it, and hands
 * all of them to the protected constructor in one fixed order. The fields are final and set only
 * there, so they point at the same views for the life of the binding.
 */
package com.alranix.citizenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

/**
 * Binding of magenative_fragment_navigation_drawer: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeFragmentNavigationDrawerBinding extends ViewDataBinding {
    /**
     * The Impl casts slot 1 to TextView, so the view at MageNative_signin must be a TextView.
     * Callers can then use setText on this field and the other TextView fields without a cast.
     */
    @NonNull
    public final android.widget.TextView MageNativeSignin;
    @NonNull
    public final android.widget.TextView account;
    @NonNull
    public final android.widget.TextView appversion;
    /**
     * Held only as View. Any view type passes the Impl's cast, but callers need their own cast for
     * calls that belong to a subtype, and the same holds for every other View-typed field here.
     */
    @NonNull
    public final android.view.View bagSection;
    @NonNull
    public final android.widget.TextView bagtext;
    @NonNull
    public final android.widget.TextView copyright;
    @NonNull
    public final android.widget.TextView headertext;
    @NonNull
    public final android.view.View homeSection;
    @NonNull
    public final android.widget.TextView hometext;
    @NonNull
    public final android.view.View invitesection;
    @NonNull
    public final android.widget.TextView inviteusertext;
    @NonNull
    public final android.widget.TextView langauagetext;
    @NonNull
    public final android.view.View languageSection;
    @NonNull
    public final android.view.View logoutsection;
    @NonNull
    public final android.widget.TextView menulinktittle;
    @NonNull
    public final android.view.View myaccountSection;
    @NonNull
    public final android.widget.TextView myaccounttext;
    @NonNull
    public final android.widget.TextView savedtext;
    @NonNull
    public final android.view.View scansection;
    @NonNull
    public final android.view.View section1;
    /**
     * The only LinearLayout field, so children can be added to it or read from it in order without
     * a cast. The view at sidemenus must be a LinearLayout or a subclass, or the Impl's cast of
     * slot 21 fails.
     */
    @NonNull
    public final android.widget.LinearLayout sidemenus;
    @NonNull
    public final android.view.View visitsellersection;
    @NonNull
    public final android.view.View wishSection;

    /**
     * The 23 view parameters are positional. The Impl passes bindings[1] through bindings[23] in
     * this same order, so adding or reordering a parameter means changing both lists together.
     * Otherwise views go to the wrong fields, or a cast throws when types differ.
     */
    protected MagenativeFragmentNavigationDrawerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView MageNativeSignin
        , android.widget.TextView account
        , android.widget.TextView appversion
        , android.view.View bagSection
        , android.widget.TextView bagtext
        , android.widget.TextView copyright
        , android.widget.TextView headertext
        , android.view.View homeSection
        , android.widget.TextView hometext
        , android.view.View invitesection
        , android.widget.TextView inviteusertext
        , android.widget.TextView langauagetext
        , android.view.View languageSection
        , android.view.View logoutsection
        , android.widget.TextView menulinktittle
        , android.view.View myaccountSection
        , android.widget.TextView myaccounttext
        , android.widget.TextView savedtext
        , android.view.View scansection
        , android.view.View section1
        , android.widget.LinearLayout sidemenus
        , android.view.View visitsellersection
        , android.view.View wishSection) {
        // localFieldCount is forwarded unchanged, and the Impl passes 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.MageNativeSignin = MageNativeSignin;
        this.account = account;
        this.appversion = appversion;
        this.bagSection = bagSection;
        this.bagtext = bagtext;
        this.copyright = copyright;
        this.headertext = headertext;
        this.homeSection = homeSection;
        this.hometext = hometext;
        this.invitesection = invitesection;
        this.inviteusertext = inviteusertext;
        this.langauagetext = langauagetext;
        this.languageSection = languageSection;
        this.logoutsection = logoutsection;
        this.menulinktittle = menulinktittle;
        this.myaccountSection = myaccountSection;
        this.myaccounttext = myaccounttext;
        this.savedtext = savedtext;
        this.scansection = scansection;
        this.section1 = section1;
        this.sidemenus = sidemenus;
        this.visitsellersection = visitsellersection;
        this.wishSection = wishSection;
    }

    /**
     * When attachToRoot is true, the drawer layout is added as a child of root. When it is false,
     * root only supplies layout parameters, and the caller attaches the view later.
     */
    @NonNull
    public static MagenativeFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_navigation_drawer, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout parameters are not resolved against a container, so the
     * caller must add the returned root itself.
     */
    @NonNull
    public static MagenativeFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_navigation_drawer, null, false);
    }

    /**
     * Binds a view already inflated from this layout. The cast narrows the general ViewDataBinding
     * result to this type.
     */
    public static MagenativeFragmentNavigationDrawerBinding bind(@NonNull View view) {
        return (MagenativeFragmentNavigationDrawerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_fragment_navigation_drawer);
    }
}
