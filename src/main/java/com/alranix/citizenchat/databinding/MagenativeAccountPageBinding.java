/*
 * Holds the account page's views as final public fields: the profile image and two text views, a
 * row of menu entries typed only as View, and the binding of an included change photo layout. Code
 * gets an instance by inflating magenative_account_page or by binding an existing tree of it. The
 * library picks the concrete class by layout id, and that class supplies all fifteen references
 * once through the protected constructor. Menu entries typed as View expose only View methods,
 * such as click listeners and visibility, unless a caller casts them.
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
 * Binding of magenative_account_page: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeAccountPageBinding extends ViewDataBinding {
    /**
     * Typed as View, so any widget type in the layout fits here without a cast failing.
     */
    @NonNull
    public final android.view.View MageNativeEditProfile;
    @NonNull
    public final android.view.View MageNativeLogout;
    @NonNull
    public final android.view.View MageNativeMyAddressBook;
    @NonNull
    public final android.view.View MageNativeMyDownloads;
    @NonNull
    public final android.view.View MageNativeMyNotifications;
    @NonNull
    public final android.view.View MageNativeMyOrders;
    @NonNull
    public final android.view.View MageNativeMyWishlist;
    @NonNull
    public final android.view.View MageNativeMycomparelist;
    /**
     * The only field typed as ImageView, so image loaders can be given it directly.
     */
    @NonNull
    public final android.widget.ImageView MageNativeProfileImage;
    @NonNull
    public final android.widget.TextView MageNativeProfileMail;
    @NonNull
    public final android.widget.TextView MageNativeUserName;
    /**
     * A nested binding, not a view: the change photo views are reached through this object's own
     * fields.
     */
    @NonNull
    public final ChangePhotoLayoutBinding changePhoto;
    @NonNull
    public final android.view.View editAndUpdateImage;
    @NonNull
    public final android.view.View mageNativeDeleteCustomer;
    /**
     * The field named view is a plain View; it shares its name with the bind parameter but is
     * unrelated to it.
     */
    @NonNull
    public final android.view.View view;

    /**
     * Arguments follow the concrete class's slot order 1 to 15, with changePhoto at position 12
     * matching its include slot.
     */
    protected MagenativeAccountPageBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View MageNativeEditProfile
        , android.view.View MageNativeLogout
        , android.view.View MageNativeMyAddressBook
        , android.view.View MageNativeMyDownloads
        , android.view.View MageNativeMyNotifications
        , android.view.View MageNativeMyOrders
        , android.view.View MageNativeMyWishlist
        , android.view.View MageNativeMycomparelist
        , android.widget.ImageView MageNativeProfileImage
        , android.widget.TextView MageNativeProfileMail
        , android.widget.TextView MageNativeUserName
        , ChangePhotoLayoutBinding changePhoto
        , android.view.View editAndUpdateImage
        , android.view.View mageNativeDeleteCustomer
        , android.view.View view) {
        // The parent must be set up before the fields; localFieldCount is 0 in the concrete class.
        super(bindingComponent, root, localFieldCount);
        this.MageNativeEditProfile = MageNativeEditProfile;
        this.MageNativeLogout = MageNativeLogout;
        this.MageNativeMyAddressBook = MageNativeMyAddressBook;
        this.MageNativeMyDownloads = MageNativeMyDownloads;
        this.MageNativeMyNotifications = MageNativeMyNotifications;
        this.MageNativeMyOrders = MageNativeMyOrders;
        this.MageNativeMyWishlist = MageNativeMyWishlist;
        this.MageNativeMycomparelist = MageNativeMycomparelist;
        this.MageNativeProfileImage = MageNativeProfileImage;
        this.MageNativeProfileMail = MageNativeProfileMail;
        this.MageNativeUserName = MageNativeUserName;
        this.changePhoto = changePhoto;
        this.editAndUpdateImage = editAndUpdateImage;
        this.mageNativeDeleteCustomer = mageNativeDeleteCustomer;
        this.view = view;
    }

    @NonNull
    public static MagenativeAccountPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_account_page, root, attachToRoot);
    }

    @NonNull
    public static MagenativeAccountPageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_account_page, null, false);
    }

    /**
     * The view must be the root of a magenative_account_page tree; the layout id picks the binding
     * class, and the result is cast to this type.
     */
    public static MagenativeAccountPageBinding bind(@NonNull View view) {
        return (MagenativeAccountPageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_account_page);
    }
}
