/*
 * Picks the binding class for an inflated layout. getDataBinder turns the integer layout id into
 * its resource entry name through the view's own Resources, then calls the matching BindingImpl
 * constructor with the component and root view. No state is kept between calls, so each call
 * builds a fresh binding, and asking twice for the same view gives two separate objects. Any name
 * not listed falls through to null, so a caller must treat null as "this layout has no binding
 * class" and inflate or bind it some other way.
 */
package androidx.databinding;

import android.view.View;

import com.alranix.citizenchat.databinding.ActivityBillingShippingAddressBindingImpl;
import com.alranix.citizenchat.databinding.ActivityCedCompareListBindingImpl;
import com.alranix.citizenchat.databinding.ActivityCedNotificationListBindingImpl;
import com.alranix.citizenchat.databinding.ActivityMlSearchBindingImpl;
import com.alranix.citizenchat.databinding.ActivityPaymentMethodsBindingImpl;
import com.alranix.citizenchat.databinding.ActivityPlacedOrderRazorPayBindingImpl;
import com.alranix.citizenchat.databinding.ActivityReviewOrderSummaryBindingImpl;
import com.alranix.citizenchat.databinding.ActivityShippingMethodsBindingImpl;
import com.alranix.citizenchat.databinding.BannerSigleImageViewBindingImpl;
import com.alranix.citizenchat.databinding.CatsBindingImpl;
import com.alranix.citizenchat.databinding.ChangePhotoLayoutBindingImpl;
import com.alranix.citizenchat.databinding.HomeAllProductListItemBindingImpl;
import com.alranix.citizenchat.databinding.HomeCategoryListItemBindingImpl;
import com.alranix.citizenchat.databinding.ItemCatBindingImpl;
import com.alranix.citizenchat.databinding.ItemSubcatBindingImpl;
import com.alranix.citizenchat.databinding.ListGroupBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeAccountPageBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeActivityScrollingBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeActivityViewOrderBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeContentZoomImagePagerBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeForgotpassPageBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeFragmentLoadDescriptionBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeFragmentNavigationDrawerBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeFragmentShowZoomImageBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeGallerycards2BindingImpl;
import com.alranix.citizenchat.databinding.MagenativeListItemBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeListViewBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeMaincategorysectionBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNavMainBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNewCartListingBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNewGridBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNewLoginLayoutBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNewProfilePageBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNewRegistrationLayoutBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNewReviewlistingLayoutBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNoProductInShopBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNointernetconnectionBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeNovendorBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeOrderplacedListBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeOrderplacedListOldBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeOrderviewBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeProductViewFagmentBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeSellerListingBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeSellerSearchLayoutBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeSellerinfoBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeShoworderPageBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeSortComponentsBindingImpl;
import com.alranix.citizenchat.databinding.MagenativeSortitemlistBindingImpl;
import com.alranix.citizenchat.databinding.TierTextDynamicBindingImpl;

/**
 * The app's layouts that have a binding class, looked up by the layout's resource name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The view must have been inflated from layoutId, because its Resources are what resolve the
     * id to a name. bindingComponent is never read here; it is handed on unchanged to whichever
     * constructor matches. The result is returned straight from the matching case, so the order of
     * the cases doesn't matter, and a new layout can be added with one import and one case
     * anywhere in the switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // getResourceEntryName drops the package and type, so R.layout.item_cat becomes
        // "item_cat". An id that names no resource makes it throw Resources.NotFoundException
        // before any case is tried, rather than reaching default. A switch on a String compares
        // whole strings exactly, case included, so each case has to match the layout file name
        // character for character.
        switch (view.getResources().getResourceEntryName(layoutId)) {
            // Each case string is a layout file name, and its constructor is that name camel-cased
            // with BindingImpl added: "activity_billing_shipping_address" gives
            // ActivityBillingShippingAddressBindingImpl. Renaming a layout file without renaming
            // its case here sends that layout to default, so it silently gets null.
            case "activity_billing_shipping_address":
                return new ActivityBillingShippingAddressBindingImpl(bindingComponent, view);
            case "activity_ced_compare_list":
                return new ActivityCedCompareListBindingImpl(bindingComponent, view);
            case "activity_ced_notification_list":
                return new ActivityCedNotificationListBindingImpl(bindingComponent, view);
            case "activity_ml_search":
                return new ActivityMlSearchBindingImpl(bindingComponent, view);
            case "activity_payment_methods":
                return new ActivityPaymentMethodsBindingImpl(bindingComponent, view);
            case "activity_placed_order_razor_pay":
                return new ActivityPlacedOrderRazorPayBindingImpl(bindingComponent, view);
            case "activity_review_order_summary":
                return new ActivityReviewOrderSummaryBindingImpl(bindingComponent, view);
            case "activity_shipping_methods":
                return new ActivityShippingMethodsBindingImpl(bindingComponent, view);
            case "banner_sigle_image_view":
                return new BannerSigleImageViewBindingImpl(bindingComponent, view);
            // Short names such as "cats" and "item_cat" never collide, because the match is on the
            // whole string rather than on a prefix or suffix.
            case "cats":
                return new CatsBindingImpl(bindingComponent, view);
            case "change_photo_layout":
                return new ChangePhotoLayoutBindingImpl(bindingComponent, view);
            case "home_all_product_list_item":
                return new HomeAllProductListItemBindingImpl(bindingComponent, view);
            case "home_category_list_item":
                return new HomeCategoryListItemBindingImpl(bindingComponent, view);
            case "item_cat":
                return new ItemCatBindingImpl(bindingComponent, view);
            case "item_subcat":
                return new ItemSubcatBindingImpl(bindingComponent, view);
            case "list_group":
                return new ListGroupBindingImpl(bindingComponent, view);
            // The "magenative_" layouts follow the same rule as the rest: the whole file name,
            // prefix included, is the key, and the prefix also starts the class name.
            case "magenative_account_page":
                return new MagenativeAccountPageBindingImpl(bindingComponent, view);
            case "magenative_activity_scrolling":
                return new MagenativeActivityScrollingBindingImpl(bindingComponent, view);
            case "magenative_activity_view_order":
                return new MagenativeActivityViewOrderBindingImpl(bindingComponent, view);
            case "magenative_content_zoom_image_pager":
                return new MagenativeContentZoomImagePagerBindingImpl(bindingComponent, view);
            case "magenative_forgotpass_page":
                return new MagenativeForgotpassPageBindingImpl(bindingComponent, view);
            case "magenative_fragment_load_description":
                return new MagenativeFragmentLoadDescriptionBindingImpl(bindingComponent, view);
            case "magenative_fragment_navigation_drawer":
                return new MagenativeFragmentNavigationDrawerBindingImpl(bindingComponent, view);
            case "magenative_fragment_show_zoom_image":
                return new MagenativeFragmentShowZoomImageBindingImpl(bindingComponent, view);
            // A digit joins the word before it in the class name, with no separator:
            // "magenative_gallerycards_2" maps to MagenativeGallerycards2BindingImpl.
            case "magenative_gallerycards_2":
                return new MagenativeGallerycards2BindingImpl(bindingComponent, view);
            case "magenative_list_item":
                return new MagenativeListItemBindingImpl(bindingComponent, view);
            case "magenative_list_view":
                return new MagenativeListViewBindingImpl(bindingComponent, view);
            case "magenative_maincategorysection":
                return new MagenativeMaincategorysectionBindingImpl(bindingComponent, view);
            case "magenative_nav_main":
                return new MagenativeNavMainBindingImpl(bindingComponent, view);
            case "magenative_new_cart_listing":
                return new MagenativeNewCartListingBindingImpl(bindingComponent, view);
            case "magenative_new_grid":
                return new MagenativeNewGridBindingImpl(bindingComponent, view);
            case "magenative_new_login_layout":
                return new MagenativeNewLoginLayoutBindingImpl(bindingComponent, view);
            case "magenative_new_profile_page":
                return new MagenativeNewProfilePageBindingImpl(bindingComponent, view);
            case "magenative_new_registration_layout":
                return new MagenativeNewRegistrationLayoutBindingImpl(bindingComponent, view);
            case "magenative_new_reviewlisting_layout":
                return new MagenativeNewReviewlistingLayoutBindingImpl(bindingComponent, view);
            case "magenative_no_product_in_shop":
                return new MagenativeNoProductInShopBindingImpl(bindingComponent, view);
            case "magenative_nointernetconnection":
                return new MagenativeNointernetconnectionBindingImpl(bindingComponent, view);
            case "magenative_novendor":
                return new MagenativeNovendorBindingImpl(bindingComponent, view);
            case "magenative_orderplaced_list":
                return new MagenativeOrderplacedListBindingImpl(bindingComponent, view);
            // "magenative_orderplaced_list" and "magenative_orderplaced_list_old" are two separate
            // layouts with separate bindings. Because the match is exact, the shorter name never
            // picks up the longer one.
            case "magenative_orderplaced_list_old":
                return new MagenativeOrderplacedListOldBindingImpl(bindingComponent, view);
            case "magenative_orderview":
                return new MagenativeOrderviewBindingImpl(bindingComponent, view);
            case "magenative_product_view_fagment":
                return new MagenativeProductViewFagmentBindingImpl(bindingComponent, view);
            case "magenative_seller_listing":
                return new MagenativeSellerListingBindingImpl(bindingComponent, view);
            case "magenative_seller_search_layout":
                return new MagenativeSellerSearchLayoutBindingImpl(bindingComponent, view);
            case "magenative_sellerinfo":
                return new MagenativeSellerinfoBindingImpl(bindingComponent, view);
            case "magenative_showorder_page":
                return new MagenativeShoworderPageBindingImpl(bindingComponent, view);
            case "magenative_sort_components":
                return new MagenativeSortComponentsBindingImpl(bindingComponent, view);
            case "magenative_sortitemlist":
                return new MagenativeSortitemlistBindingImpl(bindingComponent, view);
            // This is the last layout with a binding; any layout after it in the alphabet only
            // gets one if a case is added.
            case "tier_text_dynamic":
                return new TierTextDynamicBindingImpl(bindingComponent, view);
            // Any unlisted layout ends here. For example, activity_add_blog_post, which
            // AddBlogPostActivity sets with setContentView and binds through ButterKnife, isn't a
            // case, so a lookup for it gives null.
            default:
                return null;
        }
    }
}
