package com.alranix.citizenchat.base.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.base.utilapplication.AnalyticsApplication;
import com.alranix.citizenchat.databinding.MagenativeFragmentNavigationDrawerBinding;
import com.alranix.citizenchat.databinding.MagenativeListItemBinding;
import com.alranix.citizenchat.databinding.MagenativeMaincategorysectionBinding;
import com.alranix.citizenchat.ui.cartsection.activity.Ced_CartListing;
import com.alranix.citizenchat.ui.category_section.activity.Ced_Categories;
import com.alranix.citizenchat.ui.loginsection.activity.Ced_Login;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;
import com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing;
import com.alranix.citizenchat.ui.profilesection.activity.Ced_AccountDashboard;
import com.alranix.citizenchat.ui.sellersection.activity.Ced_SellerListing;
import com.alranix.citizenchat.ui.wishlistsection.activity.Ced_WishListing;
import com.alranix.citizenchat.utils.Ced_Scanner;
import com.alranix.citizenchat.utils.Ced_SessionManagement;
import com.alranix.citizenchat.utils.Ced_SessionManagement_login;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment whose view is the drawer panel. The host activity must be a Ced_NavigationActivity,
 * because several handlers cast requireActivity() to that type to reach logout, messages, store
 * and share actions.
 */
public class Ced_FragmentDrawer extends BaseFragment {

    /**
     * Static, so one value is shared by every instance and the latest setUp call decides which
     * drawer the click handlers close. It stays null until setUp runs.
     */
    public static DrawerLayout mDrawerLayout;
    /**
     * Session store that supplies the main and special category JSON strings read by the two
     * category builders.
     */
    public Ced_SessionManagement cedSessionManagement;
    /**
     * Login session that decides the header text, whether the logout row is made visible, and
     * whether the wishlist and account rows open their screens.
     */
    public Ced_SessionManagement_login session;
    /**
     * Static toggle created in setUp; it links the drawer to the toolbar's home icon.
     */
    public static ActionBarDrawerToggle mDrawerToggle;
    private View containerView;
    /**
     * Created in onCreateView; both category builders add rows to its sidemenus container, so they
     * must run after it is set.
     */
    private MagenativeFragmentNavigationDrawerBinding fragmentDrawerBinding;
    private FragmentDrawerListener drawer_listener;
    /**
     * Loaded once in onCreate and reused for the header, the fixed rows and every category and
     * sub-category label.
     */
    public Typeface boldTypeFace, regularTypeFace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so the session objects and typefaces are ready when the view
        // is built.
        super.onCreate(savedInstanceState);

        cedSessionManagement = Ced_SessionManagement.getCed_sessionManagement(getActivity());
        cedSessionManagement = Ced_SessionManagement.getCed_sessionManagement(getActivity());
        session = Ced_SessionManagement_login.getShredPrefs(getActivity());
        // The asset path is the fonts folder plus the file name constant kept on
        // Ced_NavigationActivity; the regular face below uses the same pattern.
        boldTypeFace = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/" + Ced_NavigationActivity.FONT_BOLD);
        regularTypeFace = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/" + Ced_NavigationActivity.FONT_REGULAR);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        fragmentDrawerBinding = DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_navigation_drawer, container, false);
        try {
            // getPackageInfo can throw NameNotFoundException; the catch-all below prints it and
            // leaves both labels as the layout defines them. For example, versionName 2.1 with
            // versionCode 15 gives the appversion string followed by " 2.1(15)".
            PackageInfo pInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            String appversion = getResources().getString(R.string.appversion) + " " + version + "(" + verCode + ")";
            fragmentDrawerBinding.appversion.setText(appversion);

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            String copyright = getResources().getString(R.string.copyright) + " @" + year + " " + getResources().getString(R.string.app_name);
            fragmentDrawerBinding.copyright.setText(copyright);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each exception is printed, and every setTypeface call after the failing one is skipped,
        // so those labels keep the layout font.
        try {
            fragmentDrawerBinding.MageNativeSignin.setTypeface(boldTypeFace);
            fragmentDrawerBinding.account.setTypeface(boldTypeFace);
            fragmentDrawerBinding.menulinktittle.setTypeface(boldTypeFace);
            fragmentDrawerBinding.headertext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.hometext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.bagtext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.savedtext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.myaccounttext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.langauagetext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.inviteusertext.setTypeface(regularTypeFace);
            fragmentDrawerBinding.appversion.setTypeface(regularTypeFace);
            fragmentDrawerBinding.copyright.setTypeface(regularTypeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The categories title row opens the full category screen, then closes the drawer after
        // the transition is requested.
        fragmentDrawerBinding.menulinktittle.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), Ced_Categories.class);
            requireActivity().startActivity(i);
            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            mDrawerLayout.closeDrawers();
        });
        // SINGLE_TOP reuses the seller list if it is already the top activity instead of stacking
        // a second copy.
        fragmentDrawerBinding.visitsellersection.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), Ced_SellerListing.class);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            mDrawerLayout.closeDrawers();
        });
        // Logout asks the host to clear its data, resets the cached responses and loaded flags
        // held statically on AnalyticsApplication, then restarts the home screen. Any exception,
        // including a failed cast of the host, is printed, and the rest of the block is skipped.
        fragmentDrawerBinding.logoutsection.setOnClickListener(view -> {
            try {
                ((Ced_NavigationActivity) requireActivity()).clearDataAndLogout();
                AnalyticsApplication.productresponse = "";
                AnalyticsApplication.categoryresponse = "";
                AnalyticsApplication.dealResponse = "";
                AnalyticsApplication.loadedproducts = false;
                AnalyticsApplication.loadeddeal = false;
                Intent i = new Intent(getActivity(), MageNative_HomePageNewTheme.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; with both, the existing
                // task's activities are finished and home becomes the only one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        fragmentDrawerBinding.homeSection.setOnClickListener(view -> {
            // Home uses the same CLEAR_TASK plus NEW_TASK pair, so returning home also drops the
            // back stack rather than just moving back to it.
            Intent i = new Intent(getActivity(), MageNative_HomePageNewTheme.class);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            mDrawerLayout.closeDrawers();
        });
        fragmentDrawerBinding.bagSection.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), Ced_CartListing.class);
            // setFlags replaces the whole flag set, here leaving only SINGLE_TOP on the cart
            // intent.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            mDrawerLayout.closeDrawers();
        });
        fragmentDrawerBinding.wishSection.setOnClickListener(view -> {
            // The wishlist needs a logged-in session. Otherwise the host shows the loginfirst
            // message and the drawer stays open.
            if (session.isLoggedIn()) {
                startActivity(new Intent(getActivity(), Ced_WishListing.class));
                requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                mDrawerLayout.closeDrawers();
            } else {
                ((Ced_NavigationActivity) requireActivity()).showMsg(getResources().getString(R.string.loginfirst));
            }
        });
        fragmentDrawerBinding.myaccountSection.setOnClickListener(view -> {
            // Same login gate as the wishlist row: the account dashboard opens only when logged
            // in, and the message is shown otherwise.
            if (session.isLoggedIn()) {
                startActivity(new Intent(getActivity(), Ced_AccountDashboard.class));
                requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                mDrawerLayout.closeDrawers();
            } else {
                ((Ced_NavigationActivity) requireActivity()).showMsg(getResources().getString(R.string.loginfirst));
            }
        });
        fragmentDrawerBinding.languageSection.setOnClickListener(view -> {
            // The drawer closes before the host's getStoresRequest call, so whatever that call
            // shows appears over the main screen.
            mDrawerLayout.closeDrawers();
            ((Ced_NavigationActivity) requireActivity()).getStoresRequest();
        });
        // Sharing is delegated entirely to the host's onShareApp.
        fragmentDrawerBinding.invitesection.setOnClickListener(view -> ((Ced_NavigationActivity) requireActivity()).onShareApp());
        fragmentDrawerBinding.scansection.setOnClickListener(view -> {
            // The scanner opens only if camera permission is already granted. Otherwise the
            // permission is requested with request code 0, whose result goes to the host activity,
            // and this handler does not open the scanner on that path.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(getActivity(), Ced_Scanner.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                mDrawerLayout.closeDrawers();
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 0);
            }
        });
        // When logged in, the header shows the stored name and the logout row is made visible.
        // That row's visibility is set only here, so otherwise it keeps the layout's setting.
        if (session.isLoggedIn()) {
            fragmentDrawerBinding.MageNativeSignin.setText(session.getName());
            fragmentDrawerBinding.logoutsection.setVisibility(View.VISIBLE);

        } else {
            fragmentDrawerBinding.MageNativeSignin.setText(getResources().getString(R.string.signin_drawer));
        }
        fragmentDrawerBinding.section1.setOnClickListener(view -> {
            // The choice is made by comparing the header's current text with the signin_drawer
            // string. Equal text opens login and anything else opens the account dashboard, so a
            // stored name identical to that string would also lead to login.
            if (fragmentDrawerBinding.MageNativeSignin.getText().toString().equals(getResources().getString(R.string.signin_drawer))) {
                Intent i = new Intent(getActivity(), Ced_Login.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            } else {
                Intent i = new Intent(getActivity(), Ced_AccountDashboard.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            }
        });
        // Main categories are built first and special ones second, and both append to sidemenus,
        // so special categories appear below the main ones.
        createsidedrawercategories();
        createSideDrawerSpecialCategories();
        return fragmentDrawerBinding.getRoot();
    }

    /**
     * Fills sidemenus with one header row per entry of the special category JSON array. The name,
     * id and image are each applied only when their key exists. A missing or non-boolean
     * has_child, or invalid stored JSON, throws JSONException into the outer catch, which ends the
     * loop and keeps the rows already added.
     */
    public final void createSideDrawerSpecialCategories() {
        try {
            JSONArray cateoryarray = new JSONArray(cedSessionManagement.getSpecialCategories());
            for (int i = 0; i < cateoryarray.length(); i++) {
                final JSONObject maincat = cateoryarray.getJSONObject(i);
                // Inflated against sidemenus for layout params but not attached; the row is added
                // later, and only when it has a usable name.
                final MagenativeMaincategorysectionBinding mainbinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_maincategorysection, fragmentDrawerBinding.sidemenus, false);
                final TextView MageNativeMainCatName = mainbinding.MageNativeLblListHeader;
                final TextView MageNativeMaincatid = mainbinding.MageNativeMaincatid;
                final ImageView MageNativeExpandxlose = mainbinding.MageNativeExpandxlose;
                final LinearLayout mainLayout = mainbinding.MageNativeMaincat;
                if (maincat.has("special_category_name")) {
                    MageNativeMainCatName.setText(maincat.getString("special_category_name"));
                    MageNativeMainCatName.setTextColor(getResources().getColor(R.color.color_black));
                    MageNativeMainCatName.setTypeface(regularTypeFace);
                }
                if (maincat.has("special_category_id")) {
                    MageNativeMaincatid.setText(maincat.getString("special_category_id"));
                }
                if (maincat.has("special_category_image")) {
                    // Glide shows the placeholder while the image URL loads and again if the load
                    // fails.
                    Glide.with(requireActivity()).load(maincat.getString("special_category_image"))
                            .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(mainbinding.catIcon);
                }
                if (maincat.getBoolean("has_child")) {
                    // The expand icon appears only when has_child is true and sub_cats is present,
                    // which is stricter than the main-category rule.
                    if (maincat.has("sub_cats")) {
                        MageNativeExpandxlose.setVisibility(View.VISIBLE);
                    }

                }
                // Each header keeps its own maincat through the lambda capture, so a tap works
                // from the JSON of that entry, not from what the views show.
                mainLayout.setOnClickListener(view -> {
                    final RelativeLayout mainrelat = (RelativeLayout) mainLayout.getChildAt(0);
                    final LinearLayout sublayout = (LinearLayout) mainLayout.getChildAt(1);
                    // These children are picked by position inside the inflated category header,
                    // so the indices follow the layout's child order. The main-category handler
                    // below reads the same positions 5 and 4 of the same layout.
                    final TextView MageNativeMaincatName = (TextView) mainrelat.getChildAt(5);
                    final ImageView MagentiveExpandclose = (ImageView) mainrelat.getChildAt(4);
                    try {
                        // With sub_cats, a tap toggles the sub-list, and an empty array makes the
                        // tap do nothing. Without sub_cats, the product listing opens with the
                        // text of header child 5 as the ID extra.
                        if (maincat.has("sub_cats")) {
                            final JSONArray innerarray = maincat.getJSONArray("sub_cats");
                            if (innerarray.length() > 0) {

                                // Expand when empty, collapse otherwise
                                if (sublayout.getChildCount() == 0) {
                                    // count is the 1-based position of the current sub-row, always
                                    // j plus one, and drives the divider rules below.
                                    int count = 0;
                                    for (int j = 0; j < innerarray.length(); j++) {
                                        final JSONObject subcat = innerarray.getJSONObject(j);
                                        count++;
                                        // Inflated with a null parent, so the row gets its layout
                                        // params from sublayout when it is added.
                                        final MagenativeListItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_list_item, null, false);

                                        final RelativeLayout subrelative = binding.MageNativeSubrelat;
                                        // The sub-category id is read from child 2 of the row's
                                        // relative layout by position, the same view that is
                                        // filled from sub_category_id below.
                                        subrelative.setOnClickListener(subView -> {
                                            final TextView MagenativeSubCatId = (TextView) subrelative.getChildAt(2);
                                            Intent intent = new Intent(getActivity(), Ced_New_Product_Listing.class);
                                            intent.putExtra("ID", MagenativeSubCatId.getText().toString());
                                            startActivity(intent);
                                            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                                            mDrawerLayout.closeDrawers();
                                        });
                                        final View MageNativeUpperline = binding.MageNativeUpperline;
                                        final View MageNativeBottomline = binding.MageNativeBottomline;
                                        final TextView MageNativeLblListItem = binding.MageNativeLblListItem;
                                        MageNativeLblListItem.setTypeface(regularTypeFace);
                                        final TextView MageNativeSubCatid = binding.MageNativeLblListItemid;
                                        MageNativeLblListItem.setText(subcat.getString("sub_category_name"));
                                        MageNativeSubCatid.setText(subcat.getString("sub_category_id"));
                                        // Dividers are hidden at the ends. With three
                                        // sub-categories, row 1 hides its upper line, row 3 hides
                                        // its bottom line and row 2 keeps both. A single
                                        // sub-category hides both lines.
                                        if (innerarray.length() == 1) {
                                            MageNativeUpperline.setVisibility(View.INVISIBLE);
                                            MageNativeBottomline.setVisibility(View.INVISIBLE);
                                        } else {
                                            if (count == 1) {
                                                MageNativeUpperline.setVisibility(View.INVISIBLE);
                                            } else if (count == innerarray.length()) {
                                                MageNativeBottomline.setVisibility(View.INVISIBLE);
                                            }
                                        }

                                        sublayout.addView(binding.getRoot());
                                    }
                                    // fillAfter keeps the icon in its rotated end pose. A repeat
                                    // count of 1 plays the rotation twice in total.
                                    Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.magenative_rotate);

                                    rotate.setRepeatCount(1);
                                    rotate.setFillAfter(true);
                                    MagentiveExpandclose.startAnimation(rotate);
                                } else {
                                    // The reverse rotation plays, then all sub-rows are removed,
                                    // which brings the child count back to zero so the next tap
                                    // expands again.
                                    Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.magenative_rotatereverse);
                                    rotate.setRepeatCount(1);
                                    rotate.setFillAfter(true);
                                    MagentiveExpandclose.startAnimation(rotate);

                                    sublayout.removeAllViews();
                                }
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), Ced_New_Product_Listing.class);
                            intent.putExtra("ID", MageNativeMaincatName.getText().toString());
                            startActivity(intent);
                            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                            mDrawerLayout.closeDrawers();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                // Rows with no name, or whose name is the literal string "null", are built and
                // given a listener but never shown.
                if (maincat.has("special_category_name") && !maincat.getString("special_category_name").equals("null")) {
                    fragmentDrawerBinding.sidemenus.addView(mainbinding.getRoot());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the main category rows the same way as the special ones, using the main_category
     * keys. Every entry is added whatever its name, and the expand icon depends only on has_child.
     * A missing has_child or invalid stored JSON ends the loop through the outer catch.
     */
    public final void createsidedrawercategories() {
        try {
            JSONArray cateoryarray = new JSONArray(cedSessionManagement.getCategories());
            for (int i = 0; i < cateoryarray.length(); i++) {
                final JSONObject maincat = cateoryarray.getJSONObject(i);

                final MagenativeMaincategorysectionBinding mainbinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_maincategorysection, fragmentDrawerBinding.sidemenus, false);
                final TextView MageNativeMainCatName = mainbinding.MageNativeLblListHeader;
                final TextView MageNativeMaincatid = mainbinding.MageNativeMaincatid;
                final ImageView MageNativeExpandxlose = mainbinding.MageNativeExpandxlose;
                final LinearLayout mainLayout = mainbinding.MageNativeMaincat;
                // Bold is set first and replaced by regular when a name exists, so only rows
                // without a name keep the bold face.
                MageNativeMainCatName.setTypeface(boldTypeFace);
                if (maincat.has("main_category_name")) {
                    MageNativeMainCatName.setText(maincat.getString("main_category_name"));
                    MageNativeMainCatName.setTypeface(regularTypeFace);
                }
                if (maincat.has("main_category_id")) {
                    MageNativeMaincatid.setText(maincat.getString("main_category_id"));
                }
                if (maincat.has("main_category_image")) {
                    Glide.with(requireActivity()).load(maincat.getString("main_category_image"))
                            .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(mainbinding.catIcon);
                }
                if (maincat.getBoolean("has_child")) {
                    // The icon is shown even if sub_cats is absent, and tapping such a row opens
                    // the product listing instead of expanding.
                    MageNativeExpandxlose.setVisibility(View.VISIBLE);


                }
                // Same expand, collapse or open logic as the special-category handler, with this
                // entry's maincat captured.
                mainLayout.setOnClickListener(view -> {
                    final RelativeLayout mainrelat = (RelativeLayout) mainLayout.getChildAt(0);
                    final LinearLayout sublayout = (LinearLayout) mainLayout.getChildAt(1);
                    // Children are found by position in the header row, so reordering views in the
                    // layout changes which view is read here. This handler and the
                    // special-category handler both use 5 and 4.
                    final TextView MageNativeMaincatName = (TextView) mainrelat.getChildAt(5);
                    final ImageView MagentiveExpandclose = (ImageView) mainrelat.getChildAt(4);
                    try {
                        if (maincat.has("sub_cats")) {
                            final JSONArray innerarray = maincat.getJSONArray("sub_cats");
                            if (innerarray.length() > 0) {

                                // Expand when empty, collapse otherwise
                                if (sublayout.getChildCount() == 0) {
                                    int count = 0;
                                    for (int j = 0; j < innerarray.length(); j++) {
                                        final JSONObject subcat = innerarray.getJSONObject(j);
                                        count++;
                                        // Each sub-row gets its own listener that opens the
                                        // product listing with the id held in that row's child 2.
                                        final MagenativeListItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_list_item, null, false);

                                        final RelativeLayout subrelative = binding.MageNativeSubrelat;
                                        subrelative.setOnClickListener(subView -> {
                                            final TextView MagenativeSubCatId = (TextView) subrelative.getChildAt(2);
                                            Intent intent = new Intent(getActivity(), Ced_New_Product_Listing.class);
                                            intent.putExtra("ID", MagenativeSubCatId.getText().toString());
                                            startActivity(intent);
                                            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                                            mDrawerLayout.closeDrawers();
                                        });
                                        final View MageNativeUpperline = binding.MageNativeUpperline;
                                        final View MageNativeBottomline = binding.MageNativeBottomline;
                                        final TextView MageNativeLblListItem = binding.MageNativeLblListItem;
                                        MageNativeLblListItem.setTypeface(regularTypeFace);
                                        final TextView MageNativeSubCatid = binding.MageNativeLblListItemid;
                                        MageNativeLblListItem.setText(subcat.getString("sub_category_name"));
                                        MageNativeSubCatid.setText(subcat.getString("sub_category_id"));
                                        // Same divider rule as the special list: a single row
                                        // hides both lines, the first row hides its upper line and
                                        // the last hides its bottom line.
                                        if (innerarray.length() == 1) {
                                            MageNativeUpperline.setVisibility(View.INVISIBLE);
                                            MageNativeBottomline.setVisibility(View.INVISIBLE);
                                        } else {
                                            if (count == 1) {
                                                MageNativeUpperline.setVisibility(View.INVISIBLE);
                                            } else if (count == innerarray.length()) {
                                                MageNativeBottomline.setVisibility(View.INVISIBLE);
                                            }
                                        }

                                        sublayout.addView(binding.getRoot());
                                    }
                                    Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.magenative_rotate);

                                    rotate.setRepeatCount(1);
                                    rotate.setFillAfter(true);
                                    MagentiveExpandclose.startAnimation(rotate);
                                } else {
                                    Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.magenative_rotatereverse);
                                    rotate.setRepeatCount(1);
                                    rotate.setFillAfter(true);
                                    MagentiveExpandclose.startAnimation(rotate);

                                    // Clearing the sub-rows resets the state so the next tap
                                    // rebuilds them from the JSON.
                                    sublayout.removeAllViews();
                                }
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), Ced_New_Product_Listing.class);
                            intent.putExtra("ID", MageNativeMaincatName.getText().toString());
                            startActivity(intent);
                            requireActivity().overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                            mDrawerLayout.closeDrawers();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });

                // Main categories are always appended, even when no name key exists.
                fragmentDrawerBinding.sidemenus.addView(mainbinding.getRoot());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the host after this fragment's view exists. It stores the container view and the
     * drawer, then builds a toggle that ties the toolbar's home icon to the drawer. Until this
     * runs, the row handlers that close the drawer have no drawer to use.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = requireActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // The two string resources are the accessibility descriptions the toggle announces for
        // opening and closing.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Forces the activity to rebuild its options menu so the menu can match the opened
                // state.
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Same menu rebuild on close, so the menu changes back once the drawer is shut.
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Only the superclass behaviour runs, which moves the toggle's icon in step with
                // the slide offset.
                super.onDrawerSlide(drawerView, slideOffset);

            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted rather than called directly, so it runs on a later turn of the main
        // thread, after the current setup, and sets the icon to match the drawer's state.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Declares no methods; the drawer_listener field has this type.
     */
    public interface FragmentDrawerListener {
    }
}
