/*
 * Builds and holds the app's dependency graph as four nested Dagger/Hilt components: an
 * application-wide root, an activity-retained scope, per-activity scopes and per-view-model
 * scopes. The root creates one Gson, OkHttpClient, Retrofit, ApiInterface and Repository on first
 * use, following their dependency chain, and caches each. A retained component hands out activity
 * components. Each activity component fills activity fields with ViewModelFactory objects over the
 * shared Repository and supplies a builder for view-model components. Each view-model component
 * maps class names to providers that build a view model by integer id, then inject the Repository
 * and a new ApiCall.
 */
package com.alranix.citizenchat.base.utilapplication;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.alranix.citizenchat.base.activity.Ced_MainActivity;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity_MembersInjector;
import com.alranix.citizenchat.base.viewmodel.MainViewModel;
import com.alranix.citizenchat.base.viewmodel.MainViewModel_Factory;
import com.alranix.citizenchat.base.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.base.viewmodel.MainViewModel_MembersInjector;
import com.alranix.citizenchat.base.viewmodel.NavDrawerViewModel;
import com.alranix.citizenchat.base.viewmodel.NavDrawerViewModel_Factory;
import com.alranix.citizenchat.base.viewmodel.NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.base.viewmodel.NavDrawerViewModel_MembersInjector;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule_ProvideApiInterfaceFactory;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule_ProvideGsonFactory;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule_ProvideOkHttpClientFactory;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule_ProvideRepositoryFactory;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule_ProvideRetrofitFactory;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiInterface;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_AddAddress;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_AddAddress_MembersInjector;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_AddressBook;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_AddressBook_MembersInjector;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_UpdateAddressBook;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_UpdateAddressBook_MembersInjector;
import com.alranix.citizenchat.ui.addresssection.viewmodel.AddressViewModel;
import com.alranix.citizenchat.ui.addresssection.viewmodel.AddressViewModel_Factory;
import com.alranix.citizenchat.ui.addresssection.viewmodel.AddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.addresssection.viewmodel.AddressViewModel_MembersInjector;
import com.alranix.citizenchat.ui.cartsection.activity.Ced_CartListing;
import com.alranix.citizenchat.ui.cartsection.activity.Ced_CartListing_MembersInjector;
import com.alranix.citizenchat.ui.cartsection.viewmodel.CartViewModel;
import com.alranix.citizenchat.ui.cartsection.viewmodel.CartViewModel_Factory;
import com.alranix.citizenchat.ui.cartsection.viewmodel.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.cartsection.viewmodel.CartViewModel_MembersInjector;
import com.alranix.citizenchat.ui.category_section.activity.Ced_Categories;
import com.alranix.citizenchat.ui.category_section.activity.Ced_Categories_MembersInjector;
import com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel;
import com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel_Factory;
import com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.activity.BillingShippingAddress;
import com.alranix.citizenchat.ui.checkoutsection.activity.BillingShippingAddress_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.activity.PaymentMethodList;
import com.alranix.citizenchat.ui.checkoutsection.activity.PaymentMethodList_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.activity.PlacedOrderRazorPay;
import com.alranix.citizenchat.ui.checkoutsection.activity.PlacedOrderRazorPay_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.activity.ProcessOrder;
import com.alranix.citizenchat.ui.checkoutsection.activity.ProcessOrder_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.activity.ReviewOrderSummary;
import com.alranix.citizenchat.ui.checkoutsection.activity.ReviewOrderSummary_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.activity.ShippingMethodList;
import com.alranix.citizenchat.ui.checkoutsection.activity.ShippingMethodList_MembersInjector;
import com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel;
import com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel_Factory;
import com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel_MembersInjector;
import com.alranix.citizenchat.ui.introsection.activity.Ced_Illustration;
import com.alranix.citizenchat.ui.loginsection.activity.Ced_Login;
import com.alranix.citizenchat.ui.loginsection.activity.Ced_Login_MembersInjector;
import com.alranix.citizenchat.ui.loginsection.activity.Ced_Register;
import com.alranix.citizenchat.ui.loginsection.activity.Ced_Register_MembersInjector;
import com.alranix.citizenchat.ui.loginsection.viewmodel.LoginViewModel;
import com.alranix.citizenchat.ui.loginsection.viewmodel.LoginViewModel_Factory;
import com.alranix.citizenchat.ui.loginsection.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.loginsection.viewmodel.LoginViewModel_MembersInjector;
import com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel;
import com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel_Factory;
import com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel_MembersInjector;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme_MembersInjector;
import com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel;
import com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel_Factory;
import com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel_MembersInjector;
import com.alranix.citizenchat.ui.notificationactivity.activity.Ced_NotificationList;
import com.alranix.citizenchat.ui.notificationactivity.viewmodel.NotificationViewModel;
import com.alranix.citizenchat.ui.notificationactivity.viewmodel.NotificationViewModel_Factory;
import com.alranix.citizenchat.ui.notificationactivity.viewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.notificationactivity.viewmodel.NotificationViewModel_MembersInjector;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_OrderView;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_OrderView_MembersInjector;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_ShowOrder;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_ShowOrder_MembersInjector;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_ViewOrder;
import com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel;
import com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel_Factory;
import com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel_MembersInjector;
import com.alranix.citizenchat.ui.product_compare_section.activity.Ced_CompareList;
import com.alranix.citizenchat.ui.product_compare_section.activity.Ced_CompareList_MembersInjector;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel_Factory;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel_MembersInjector;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareViewModel;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareViewModel_Factory;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareViewModel_MembersInjector;
import com.alranix.citizenchat.ui.product_review_section.activity.Ced_AddReview;
import com.alranix.citizenchat.ui.product_review_section.activity.Ced_AddReview_MembersInjector;
import com.alranix.citizenchat.ui.product_review_section.activity.Ced_ReviewListing;
import com.alranix.citizenchat.ui.product_review_section.activity.Ced_ReviewListing_MembersInjector;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel_Factory;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel_MembersInjector;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel_Factory;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel_MembersInjector;
import com.alranix.citizenchat.ui.productsection.activity.Ced_MyDownloadableProducts;
import com.alranix.citizenchat.ui.productsection.activity.Ced_MyDownloadableProducts_MembersInjector;
import com.alranix.citizenchat.ui.productsection.activity.Ced_NewProductView;
import com.alranix.citizenchat.ui.productsection.activity.Ced_NewProductView_MembersInjector;
import com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing;
import com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing_MembersInjector;
import com.alranix.citizenchat.ui.productsection.activity.Ced_ProductDescription;
import com.alranix.citizenchat.ui.productsection.activity.SubCategory_SelectPage;
import com.alranix.citizenchat.ui.productsection.viewmodel.DownloadsViewModel;
import com.alranix.citizenchat.ui.productsection.viewmodel.DownloadsViewModel_Factory;
import com.alranix.citizenchat.ui.productsection.viewmodel.DownloadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.productsection.viewmodel.DownloadsViewModel_MembersInjector;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductListViewModel;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductListViewModel_Factory;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductListViewModel_MembersInjector;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductViewModel;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductViewModel_Factory;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.productsection.viewmodel.ProductViewModel_MembersInjector;
import com.alranix.citizenchat.ui.profilesection.activity.Ced_AccountDashboard;
import com.alranix.citizenchat.ui.profilesection.activity.Ced_User_Profile;
import com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel;
import com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel_Factory;
import com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel_MembersInjector;
import com.alranix.citizenchat.ui.searchsection.activity.Ced_Search;
import com.alranix.citizenchat.ui.searchsection.activity.Ced_Searchview;
import com.alranix.citizenchat.ui.searchsection.activity.MlSearchActivity;
import com.alranix.citizenchat.ui.searchsection.viewmodel.SearchViewModel;
import com.alranix.citizenchat.ui.searchsection.viewmodel.SearchViewModel_Factory;
import com.alranix.citizenchat.ui.searchsection.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.searchsection.viewmodel.SearchViewModel_MembersInjector;
import com.alranix.citizenchat.ui.sellersection.activity.Ced_AddVendorReview;
import com.alranix.citizenchat.ui.sellersection.activity.Ced_SellerListing;
import com.alranix.citizenchat.ui.sellersection.activity.Ced_Seller_Shop;
import com.alranix.citizenchat.ui.sellersection.activity.Ced_WriteVendorReview;
import com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel;
import com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel_Factory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel_MembersInjector;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerListViewModel;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerListViewModel_Factory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerListViewModel_MembersInjector;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerShopViewModel;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerShopViewModel_Factory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerShopViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.SellerShopViewModel_MembersInjector;
import com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel;
import com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel_Factory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel_MembersInjector;
import com.alranix.citizenchat.ui.websection.Ced_Weblink;
import com.alranix.citizenchat.ui.wishlistsection.activity.Ced_WishListing;
import com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel;
import com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel_Factory;
import com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel_MembersInjector;
import com.alranix.citizenchat.utils.Ced_Scanner;
import com.alranix.citizenchat.utils.ViewModelFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component, one per application. Its cached providers feed every nested component below,
 * which reach it through the singletonC reference they are each given.
 */
public final class DaggerAnalyticsApplication_HiltComponents_SingletonC extends AnalyticsApplication_HiltComponents.SingletonC {
  /**
   * Module instance passed to every UtilsModule provide call in the root SwitchingProvider. The
   * Builder has no setter for it, so build() creates a fresh UtilsModule every time.
   */
  private final UtilsModule utilsModule;

  /**
   * Kept so that ActivityCImpl can get the Application object when it assembles the view-model
   * factory factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * The nested component classes are static, so they cannot reach the outer instance implicitly.
   * This self-reference is what gets passed into their constructors and switching providers.
   */
  private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Cached Gson. It is read both by the Retrofit case of the root SwitchingProvider and directly
   * by the home-page activity injection, so both get the same instance.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached OkHttpClient, read only when Retrofit is first built.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Retrofit, read only when ApiInterface is first built.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached ApiInterface, read only when Repository is first built.
   */
  private Provider<ApiInterface> provideApiInterfaceProvider;

  /**
   * Cached Repository. Every view model, every ApiCall and every ViewModelFactory in this file is
   * handed the object this provider returns, so all of them share one Repository.
   */
  private Provider<Repository> provideRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build(), which checks the required module
   * first.
   */
  private DaggerAnalyticsApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam, UtilsModule utilsModuleParam) {
    // Both modules are stored before initialize runs. The switching providers read utilsModule
    // from this object when get() is called, not when they are created.
    this.utilsModule = utilsModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    // Only wires provider objects. No Gson, client, Retrofit or Repository exists until something
    // calls get().
    initialize(applicationContextModuleParam, utilsModuleParam);

  }

  /**
   * Entry point for creating the root. Call applicationContextModule(...) and then build().
   * Calling build() without the module throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps each id-based SwitchingProvider in DoubleCheck.provider, which makes the first get() run
   * the case and then returns that result on every later call. The ids must match the cases of the
   * root SwitchingProvider: 0 Repository, 1 ApiInterface, 2 Retrofit, 3 Gson, 4 OkHttpClient. The
   * assignment order here does not matter, because no get() runs during initialization.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationContextModule applicationContextModuleParam,
      final UtilsModule utilsModuleParam) {
    // Example chain: the first provideRepositoryProvider.get() runs case 0. That needs
    // ApiInterface (case 1), which needs Retrofit (case 2), which needs Gson (case 3) and
    // OkHttpClient (case 4). All five are then cached.
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 3));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 4));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 2));
    this.provideApiInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ApiInterface>(singletonC, 1));
    this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Repository>(singletonC, 0));
  }

  /**
   * Empty because the application class has no injected members here. Nothing from the graph is
   * pushed into it.
   */
  @Override
  public void injectAnalyticsApplication(AnalyticsApplication analyticsApplication) {
  }

  /**
   * Returns a new builder on each call. Each build() of that builder makes a separate
   * ActivityRetainedCImpl with its own lifecycle provider, while all of them share this root's
   * cached objects.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Collects modules for the root. Only the application-context module is required. UtilsModule is
   * created by build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull rather than failing later in build(). It returns
     * this so calls can chain.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Checks first that applicationContextModule was set, and throws if it was not. It then fills
     * in utilsModule before calling the private constructor.
     */
    public AnalyticsApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The null test is always true here, since no setter assigns utilsModule. It covers the case
      // where no module is supplied.
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      return new DaggerAnalyticsApplication_HiltComponents_SingletonC(applicationContextModule, utilsModule);
    }
  }

  /**
   * Creates activity-retained components that all point back to the same root.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(
        DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Each call makes a new ActivityRetainedCImpl. The builder keeps no state, so it can be
     * reused.
     */
    @Override
    public AnalyticsApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Activity needed for an activity component. One builder is created per
   * activityComponentBuilder() call on a retained component.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    /**
     * Passed into every ActivityCImpl built here. Activities built from the same retained
     * component therefore hand the same retained component to their view-model builders.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      // Null is refused immediately. The stored activity is what build() checks for.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    /**
     * Throws if activity(...) was never called. Otherwise it creates a new ActivityCImpl on every
     * call.
     */
    @Override
    public AnalyticsApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Collects the SavedStateHandle that a view-model component requires. ActivityCImpl creates a
   * new one each time getHiltInternalFactoryFactory() runs.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is refused immediately, so build() can only fail when the handle was never set.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AnalyticsApplication_HiltComponents.ViewModelC build() {
      // The handle is required before build() goes on. A missing handle throws here rather than
      // inside ViewModelCImpl.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Per-view-model component. It turns a view-model class name into a provider through
   * getHiltViewModelMap. Each provider builds the view model with the shared Repository, then sets
   * its repository and apiCall fields.
   */
  public static final class ViewModelCImpl extends AnalyticsApplication_HiltComponents.ViewModelC {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to this component's SwitchingProvider, which is static and so needs an
     * explicit path back to the inject methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 25 provider fields below are not wrapped in DoubleCheck. Every get() therefore
     * constructs and injects a brand-new view model; there is no caching at this level.
     */
    private Provider<AddProductReviewViewModel> addProductReviewViewModelProvider;

    private Provider<AddVendorReviewViewModel> addVendorReviewViewModelProvider;

    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<CategoriesViewModel> categoriesViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<CompareItemViewModel> compareItemViewModelProvider;

    private Provider<CompareViewModel> compareViewModelProvider;

    private Provider<DownloadsViewModel> downloadsViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NavDrawerViewModel> navDrawerViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<ProductListViewModel> productListViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ReviewListingViewModel> reviewListingViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SellerListViewModel> sellerListViewModelProvider;

    private Provider<SellerShopViewModel> sellerShopViewModelProvider;

    private Provider<WishListViewModel> wishListViewModelProvider;

    private Provider<WriteVendorReviewViewModel> writeVendorReviewViewModelProvider;

    /**
     * Stores the parent references before initialize, because the switching providers created
     * there capture singletonC and activityRetainedCImpl from these fields.
     */
    private ViewModelCImpl(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Must run before getHiltViewModelMap, which reads the provider fields. Calling the map
      // earlier would insert null providers.
      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new ApiCall on each call, wrapped around the single cached Repository. Two view
     * models created in a row get different ApiCall objects that share one Repository.
     */
    public final ApiCall apiCall() {
      return new ApiCall(singletonC.provideRepositoryProvider.get());
    }

    /**
     * Gives each provider a fixed id from 0 to 24. The id is the case number in the nested
     * SwitchingProvider.get. Example: cartViewModelProvider has id 3, so get() runs case 3 and
     * returns a new CartViewModel. Changing an id here without changing the matching case would
     * return the wrong type at runtime.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam) {
      this.addProductReviewViewModelProvider = new SwitchingProvider<AddProductReviewViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.addVendorReviewViewModelProvider = new SwitchingProvider<AddVendorReviewViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.addressViewModelProvider = new SwitchingProvider<AddressViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.cartViewModelProvider = new SwitchingProvider<CartViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.categoriesViewModelProvider = new SwitchingProvider<CategoriesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.checkoutViewModelProvider = new SwitchingProvider<CheckoutViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.compareItemViewModelProvider = new SwitchingProvider<CompareItemViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.compareViewModelProvider = new SwitchingProvider<CompareViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.downloadsViewModelProvider = new SwitchingProvider<DownloadsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.navDrawerViewModelProvider = new SwitchingProvider<NavDrawerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationViewModelProvider = new SwitchingProvider<NotificationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.orderViewModelProvider = new SwitchingProvider<OrderViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.productListViewModelProvider = new SwitchingProvider<ProductListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.productViewModelProvider = new SwitchingProvider<ProductViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.reviewListingViewModelProvider = new SwitchingProvider<ReviewListingViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.sellerListViewModelProvider = new SwitchingProvider<SellerListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.sellerShopViewModelProvider = new SwitchingProvider<SellerShopViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.wishListViewModelProvider = new SwitchingProvider<WishListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.writeVendorReviewViewModelProvider = new SwitchingProvider<WriteVendorReviewViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Keys are fully qualified view-model class names, and each maps to its provider. A new map is
     * built on every call, but the providers in it are the component's own fields, so the map does
     * not create view models until a provider's get() is called.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts are needed because Java generics do not treat
      // Provider<CartViewModel> as a Provider<ViewModel>. The size hint of 25 matches the entry
      // count. Guava's ImmutableMap builder throws on build() if two puts share the same key, so
      // each class name must appear only once.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(25).put("com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel", ((Provider) addProductReviewViewModelProvider)).put("com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel", ((Provider) addVendorReviewViewModelProvider)).put("com.alranix.citizenchat.ui.addresssection.viewmodel.AddressViewModel", ((Provider) addressViewModelProvider)).put("com.alranix.citizenchat.ui.cartsection.viewmodel.CartViewModel", ((Provider) cartViewModelProvider)).put("com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel", ((Provider) categoriesViewModelProvider)).put("com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel", ((Provider) checkoutViewModelProvider)).put("com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel", ((Provider) compareItemViewModelProvider)).put("com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareViewModel", ((Provider) compareViewModelProvider)).put("com.alranix.citizenchat.ui.productsection.viewmodel.DownloadsViewModel", ((Provider) downloadsViewModelProvider)).put("com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.alranix.citizenchat.ui.loginsection.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.alranix.citizenchat.base.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.alranix.citizenchat.base.viewmodel.NavDrawerViewModel", ((Provider) navDrawerViewModelProvider)).put("com.alranix.citizenchat.ui.notificationactivity.viewmodel.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel", ((Provider) orderViewModelProvider)).put("com.alranix.citizenchat.ui.productsection.viewmodel.ProductListViewModel", ((Provider) productListViewModelProvider)).put("com.alranix.citizenchat.ui.productsection.viewmodel.ProductViewModel", ((Provider) productViewModelProvider)).put("com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel", ((Provider) reviewListingViewModelProvider)).put("com.alranix.citizenchat.ui.searchsection.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.alranix.citizenchat.ui.sellersection.viewmodel.SellerListViewModel", ((Provider) sellerListViewModelProvider)).put("com.alranix.citizenchat.ui.sellersection.viewmodel.SellerShopViewModel", ((Provider) sellerShopViewModelProvider)).put("com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel", ((Provider) wishListViewModelProvider)).put("com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel", ((Provider) writeVendorReviewViewModelProvider)).build();
    }

    /**
     * Field injection after construction. The repository field gets the same cached Repository
     * that was passed to the constructor, and apiCall gets a fresh ApiCall over that Repository.
     * The instance is returned so the switching provider can hand it straight back.
     */
    public final AddProductReviewViewModel injectAddProductReviewViewModel(
        AddProductReviewViewModel instance) {
      AddProductReviewViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      AddProductReviewViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Same two-step injection as the other inject methods: first the cached Repository, then a new
     * ApiCall, both set on the already-constructed instance.
     */
    public final AddVendorReviewViewModel injectAddVendorReviewViewModel(
        AddVendorReviewViewModel instance) {
      AddVendorReviewViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      AddVendorReviewViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * The Repository is read from the root's cached provider at this moment. If this is the first
     * use anywhere in the app, this call triggers the whole Repository, ApiInterface, Retrofit,
     * Gson and OkHttpClient chain.
     */
    public final AddressViewModel injectAddressViewModel(AddressViewModel instance) {
      AddressViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      AddressViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Receives the CartViewModel made in case 3 and returns it after setting the repository and
     * apiCall fields.
     */
    public final CartViewModel injectCartViewModel(CartViewModel instance) {
      CartViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      CartViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final CategoriesViewModel injectCategoriesViewModel(CategoriesViewModel instance) {
      CategoriesViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      CategoriesViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * CheckoutViewModel follows the same pattern. The ApiCall set here is not shared with any
     * other view model because apiCall() constructs a new one.
     */
    public final CheckoutViewModel injectCheckoutViewModel(CheckoutViewModel instance) {
      CheckoutViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      CheckoutViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final CompareItemViewModel injectCompareItemViewModel(CompareItemViewModel instance) {
      CompareItemViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      CompareItemViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final CompareViewModel injectCompareViewModel(CompareViewModel instance) {
      CompareViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      CompareViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final DownloadsViewModel injectDownloadsViewModel(DownloadsViewModel instance) {
      DownloadsViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      DownloadsViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Used by case 9. The HomeViewModel returned is a new object each time the provider is asked.
     */
    public final HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      LoginViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * MainViewModel and NavDrawerViewModel have their own providers (ids 11 and 12), but both end
     * up holding the same Repository instance.
     */
    public final MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      MainViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final NavDrawerViewModel injectNavDrawerViewModel(NavDrawerViewModel instance) {
      NavDrawerViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      NavDrawerViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final NotificationViewModel injectNotificationViewModel(NotificationViewModel instance) {
      NotificationViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      NotificationViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final OrderViewModel injectOrderViewModel(OrderViewModel instance) {
      OrderViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      OrderViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Called for id 15. Its field values come from the same sources as those of the product view
     * model at id 16.
     */
    public final ProductListViewModel injectProductListViewModel(ProductListViewModel instance) {
      ProductListViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      ProductListViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final ProductViewModel injectProductViewModel(ProductViewModel instance) {
      ProductViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      ProductViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ProfileViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      ProfileViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      RegisterViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      RegisterViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final ReviewListingViewModel injectReviewListingViewModel(ReviewListingViewModel instance) {
      ReviewListingViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      ReviewListingViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * SearchViewModel gets the shared Repository and a fresh ApiCall, in that order.
     */
    public final SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      SearchViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      SearchViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final SellerListViewModel injectSellerListViewModel(SellerListViewModel instance) {
      SellerListViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      SellerListViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    public final SellerShopViewModel injectSellerShopViewModel(SellerShopViewModel instance) {
      SellerShopViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      SellerShopViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Used by case 23. Like every view model here, the instance is only partly set up until this
     * method returns, since its fields are filled after the constructor.
     */
    public final WishListViewModel injectWishListViewModel(WishListViewModel instance) {
      WishListViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      WishListViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Last of the 25 inject methods. It matches id 24, the final key in getHiltViewModelMap.
     */
    public final WriteVendorReviewViewModel injectWriteVendorReviewViewModel(
        WriteVendorReviewViewModel instance) {
      WriteVendorReviewViewModel_MembersInjector.injectRepository(instance, singletonC.provideRepositoryProvider.get());
      WriteVendorReviewViewModel_MembersInjector.injectApiCall(instance, apiCall());
      return instance;
    }

    /**
     * Lazy dispatcher for this component. It holds references back to the component and an id, and
     * only builds anything when get() is called, which keeps the component's initialization cheap.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which view model get() builds. Valid values are 0 through 24, as assigned in
       * ViewModelCImpl.initialize.
       */
      private final int id;

      public SwitchingProvider(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case first constructs the view model with the cached Repository through its
        // Factory.newInstance, then passes it through the matching inject method for field
        // injection. The unchecked cast to T holds only because each id is paired with the
        // matching type parameter in initialize.
        switch (id) {
          case 0: // com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel 
          return (T) viewModelCImpl.injectAddProductReviewViewModel(AddProductReviewViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 1: // com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel 
          return (T) viewModelCImpl.injectAddVendorReviewViewModel(AddVendorReviewViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 2: // com.alranix.citizenchat.ui.addresssection.viewmodel.AddressViewModel 
          return (T) viewModelCImpl.injectAddressViewModel(AddressViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 3: // com.alranix.citizenchat.ui.cartsection.viewmodel.CartViewModel 
          return (T) viewModelCImpl.injectCartViewModel(CartViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 4: // com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel 
          return (T) viewModelCImpl.injectCategoriesViewModel(CategoriesViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 5: // com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel 
          return (T) viewModelCImpl.injectCheckoutViewModel(CheckoutViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 6: // com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel 
          return (T) viewModelCImpl.injectCompareItemViewModel(CompareItemViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 7: // com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareViewModel 
          return (T) viewModelCImpl.injectCompareViewModel(CompareViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 8: // com.alranix.citizenchat.ui.productsection.viewmodel.DownloadsViewModel 
          return (T) viewModelCImpl.injectDownloadsViewModel(DownloadsViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          // Example: id 9 creates a HomeViewModel with the shared Repository, then
          // injectHomeViewModel adds the repository field and a new ApiCall.
          case 9: // com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel 
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 10: // com.alranix.citizenchat.ui.loginsection.viewmodel.LoginViewModel 
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 11: // com.alranix.citizenchat.base.viewmodel.MainViewModel 
          return (T) viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 12: // com.alranix.citizenchat.base.viewmodel.NavDrawerViewModel 
          return (T) viewModelCImpl.injectNavDrawerViewModel(NavDrawerViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 13: // com.alranix.citizenchat.ui.notificationactivity.viewmodel.NotificationViewModel 
          return (T) viewModelCImpl.injectNotificationViewModel(NotificationViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 14: // com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel 
          return (T) viewModelCImpl.injectOrderViewModel(OrderViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 15: // com.alranix.citizenchat.ui.productsection.viewmodel.ProductListViewModel 
          return (T) viewModelCImpl.injectProductListViewModel(ProductListViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 16: // com.alranix.citizenchat.ui.productsection.viewmodel.ProductViewModel 
          return (T) viewModelCImpl.injectProductViewModel(ProductViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 17: // com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel 
          return (T) viewModelCImpl.injectProfileViewModel(ProfileViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 18: // com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel 
          return (T) viewModelCImpl.injectRegisterViewModel(RegisterViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 19: // com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel 
          return (T) viewModelCImpl.injectReviewListingViewModel(ReviewListingViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 20: // com.alranix.citizenchat.ui.searchsection.viewmodel.SearchViewModel 
          return (T) viewModelCImpl.injectSearchViewModel(SearchViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 21: // com.alranix.citizenchat.ui.sellersection.viewmodel.SellerListViewModel 
          return (T) viewModelCImpl.injectSellerListViewModel(SellerListViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 22: // com.alranix.citizenchat.ui.sellersection.viewmodel.SellerShopViewModel 
          return (T) viewModelCImpl.injectSellerShopViewModel(SellerShopViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 23: // com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel 
          return (T) viewModelCImpl.injectWishListViewModel(WishListViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          case 24: // com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel 
          return (T) viewModelCImpl.injectWriteVendorReviewViewModel(WriteVendorReviewViewModel_Factory.newInstance(singletonC.provideRepositoryProvider.get()));

          // An id outside 0–24 has no view model to build, so it fails loudly instead of returning
          // null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It fills fields of the activity types listed below and supplies the
   * view-model factory factory that connects activities to ViewModelCImpl.
   */
  public static final class ActivityCImpl extends AnalyticsApplication_HiltComponents.ActivityC {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Only the two parent references are kept. The activity passed in is not stored, so nothing in
     * this component can reach the activity later.
     */
    private ActivityCImpl(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Combines the Application from the context module, the view-model key set, and a new
     * ViewModelCBuilder bound to this activity's retained component. Each call produces a new
     * builder, so every view-model component it makes shares the same retained parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Builds a fresh set of 25 view-model keys on every call from each view model's key provider.
     * ImmutableSet.of drops duplicate elements, so a repeated key would shrink the set rather than
     * throw.
     */
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AddProductReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddVendorReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CompareItemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CompareViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReviewListingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SellerListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SellerShopViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WishListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WriteVendorReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Overrides like this one only forward to the matching private-style helper ending in 2, which
     * does the field work and returns the instance.
     */
    @Override
    public void injectCed_AddAddress(Ced_AddAddress activity) {
      injectCed_AddAddress2(activity);
    }

    @Override
    public void injectCed_AddressBook(Ced_AddressBook activity) {
      injectCed_AddressBook2(activity);
    }

    @Override
    public void injectCed_UpdateAddressBook(Ced_UpdateAddressBook activity) {
      injectCed_UpdateAddressBook2(activity);
    }

    @Override
    public void injectCed_CartListing(Ced_CartListing activity) {
      injectCed_CartListing2(activity);
    }

    @Override
    public void injectCed_Categories(Ced_Categories activity) {
      injectCed_Categories2(activity);
    }

    /**
     * Checkout screens such as this one receive two ViewModelFactory objects, one through the
     * navigation base injector and one through their own injector.
     */
    @Override
    public void injectBillingShippingAddress(BillingShippingAddress activity) {
      injectBillingShippingAddress2(activity);
    }

    @Override
    public void injectPaymentMethodList(PaymentMethodList activity) {
      injectPaymentMethodList2(activity);
    }

    @Override
    public void injectPlacedOrderRazorPay(PlacedOrderRazorPay activity) {
      injectPlacedOrderRazorPay2(activity);
    }

    @Override
    public void injectProcessOrder(ProcessOrder activity) {
      injectProcessOrder2(activity);
    }

    @Override
    public void injectReviewOrderSummary(ReviewOrderSummary activity) {
      injectReviewOrderSummary2(activity);
    }

    @Override
    public void injectShippingMethodList(ShippingMethodList activity) {
      injectShippingMethodList2(activity);
    }

    /**
     * Empty: no fields of this activity are injected by this component.
     */
    @Override
    public void injectCed_MainActivity(Ced_MainActivity activity) {
    }

    @Override
    public void injectCed_Login(Ced_Login activity) {
      injectCed_Login2(activity);
    }

    @Override
    public void injectCed_Register(Ced_Register activity) {
      injectCed_Register2(activity);
    }

    /**
     * Also empty. This activity gets nothing from the graph.
     */
    @Override
    public void injectCed_Illustration(Ced_Illustration activity) {
    }

    /**
     * The only activity that also receives Gson. Its helper adds the cached Gson after the two
     * factories.
     */
    @Override
    public void injectMageNative_HomePageNewTheme(MageNative_HomePageNewTheme activity) {
      injectMageNative_HomePageNewTheme2(activity);
    }

    /**
     * Delegates to a helper that injects only the navigation base-class factory.
     */
    @Override
    public void injectCed_NotificationList(Ced_NotificationList activity) {
      injectCed_NotificationList2(activity);
    }

    @Override
    public void injectCed_OrderView(Ced_OrderView activity) {
      injectCed_OrderView2(activity);
    }

    @Override
    public void injectCed_ShowOrder(Ced_ShowOrder activity) {
      injectCed_ShowOrder2(activity);
    }

    /**
     * Like the notification list, this activity only receives the base-class factory.
     */
    @Override
    public void injectCed_ViewOrder(Ced_ViewOrder activity) {
      injectCed_ViewOrder2(activity);
    }

    @Override
    public void injectCed_CompareList(Ced_CompareList activity) {
      injectCed_CompareList2(activity);
    }

    @Override
    public void injectCed_AddReview(Ced_AddReview activity) {
      injectCed_AddReview2(activity);
    }

    @Override
    public void injectCed_ReviewListing(Ced_ReviewListing activity) {
      injectCed_ReviewListing2(activity);
    }

    @Override
    public void injectCed_MyDownloadableProducts(Ced_MyDownloadableProducts activity) {
      injectCed_MyDownloadableProducts2(activity);
    }

    @Override
    public void injectCed_NewProductView(Ced_NewProductView activity) {
      injectCed_NewProductView2(activity);
    }

    @Override
    public void injectCed_New_Product_Listing(Ced_New_Product_Listing activity) {
      injectCed_New_Product_Listing2(activity);
    }

    /**
     * Receives only the navigation base-class factory, set by its helper.
     */
    @Override
    public void injectCed_ProductDescription(Ced_ProductDescription activity) {
      injectCed_ProductDescription2(activity);
    }

    @Override
    public void injectSubCategory_SelectPage(SubCategory_SelectPage activity) {
      injectSubCategory_SelectPage2(activity);
    }

    @Override
    public void injectCed_AccountDashboard(Ced_AccountDashboard activity) {
      injectCed_AccountDashboard2(activity);
    }

    @Override
    public void injectCed_User_Profile(Ced_User_Profile activity) {
      injectCed_User_Profile2(activity);
    }

    @Override
    public void injectCed_Search(Ced_Search activity) {
      injectCed_Search2(activity);
    }

    @Override
    public void injectCed_Searchview(Ced_Searchview activity) {
      injectCed_Searchview2(activity);
    }

    /**
     * Forwards to a helper that sets only the base-class factory.
     */
    @Override
    public void injectMlSearchActivity(MlSearchActivity activity) {
      injectMlSearchActivity2(activity);
    }

    @Override
    public void injectCed_AddVendorReview(Ced_AddVendorReview activity) {
      injectCed_AddVendorReview2(activity);
    }

    @Override
    public void injectCed_SellerListing(Ced_SellerListing activity) {
      injectCed_SellerListing2(activity);
    }

    @Override
    public void injectCed_Seller_Shop(Ced_Seller_Shop activity) {
      injectCed_Seller_Shop2(activity);
    }

    @Override
    public void injectCed_WriteVendorReview(Ced_WriteVendorReview activity) {
      injectCed_WriteVendorReview2(activity);
    }

    @Override
    public void injectCed_Weblink(Ced_Weblink activity) {
      injectCed_Weblink2(activity);
    }

    @Override
    public void injectCed_WishListing(Ced_WishListing activity) {
      injectCed_WishListing2(activity);
    }

    /**
     * Last override. Its helper sets just the base-class factory.
     */
    @Override
    public void injectCed_Scanner(Ced_Scanner activity) {
      injectCed_Scanner2(activity);
    }

    /**
     * Returns a new ViewModelFactory on each call, built on the single cached Repository. Two
     * calls give two distinct factories that share one Repository.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(singletonC.provideRepositoryProvider.get());
    }

    /**
     * Sets the factory through the navigation base injector first, then through the activity's own
     * injector. Because viewModelFactory() runs twice, the two fields hold different factory
     * objects. The instance is returned for callers that chain.
     */
    public final Ced_AddAddress injectCed_AddAddress2(Ced_AddAddress instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_AddAddress_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Same two injections as the other address screen, each with its own freshly created factory.
     */
    public final Ced_AddressBook injectCed_AddressBook2(Ced_AddressBook instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_AddressBook_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_UpdateAddressBook injectCed_UpdateAddressBook2(Ced_UpdateAddressBook instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_UpdateAddressBook_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Cart listing gets two independent ViewModelFactory objects, both backed by the shared
     * Repository.
     */
    public final Ced_CartListing injectCed_CartListing2(Ced_CartListing instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_CartListing_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_Categories injectCed_Categories2(Ced_Categories instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_Categories_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final BillingShippingAddress injectBillingShippingAddress2(BillingShippingAddress instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      BillingShippingAddress_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final PaymentMethodList injectPaymentMethodList2(PaymentMethodList instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PaymentMethodList_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Both factories are created here at injection time. Any Repository construction still pending
     * happens now, on the thread doing the injection.
     */
    public final PlacedOrderRazorPay injectPlacedOrderRazorPay2(PlacedOrderRazorPay instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PlacedOrderRazorPay_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final ProcessOrder injectProcessOrder2(ProcessOrder instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ProcessOrder_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final ReviewOrderSummary injectReviewOrderSummary2(ReviewOrderSummary instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ReviewOrderSummary_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final ShippingMethodList injectShippingMethodList2(ShippingMethodList instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ShippingMethodList_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Login is injected like the other two-factory screens: base-class field first, then its own
     * field.
     */
    public final Ced_Login injectCed_Login2(Ced_Login instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_Login_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_Register injectCed_Register2(Ced_Register instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_Register_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * After the two factories it also sets Gson from the root's cached provider. This is the same
     * Gson object Retrofit was built with, if Retrofit already exists.
     */
    public final MageNative_HomePageNewTheme injectMageNative_HomePageNewTheme2(
        MageNative_HomePageNewTheme instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      MageNative_HomePageNewTheme_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Reading the cached Gson here does not build Retrofit or the client. Case 3 needs only
      // utilsModule.
      MageNative_HomePageNewTheme_MembersInjector.injectGson(instance, singletonC.provideGsonProvider.get());
      return instance;
    }

    /**
     * Only the base-class injector is called, so this activity ends up with a single factory
     * object.
     */
    public final Ced_NotificationList injectCed_NotificationList2(Ced_NotificationList instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_OrderView injectCed_OrderView2(Ced_OrderView instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_OrderView_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_ShowOrder injectCed_ShowOrder2(Ced_ShowOrder instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_ShowOrder_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Only the base-class factory is set here.
     */
    public final Ced_ViewOrder injectCed_ViewOrder2(Ced_ViewOrder instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Compare list gets two factories, the second through its own members injector.
     */
    public final Ced_CompareList injectCed_CompareList2(Ced_CompareList instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_CompareList_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_AddReview injectCed_AddReview2(Ced_AddReview instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_AddReview_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_ReviewListing injectCed_ReviewListing2(Ced_ReviewListing instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_ReviewListing_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Downloadable-products screen follows the two-factory pattern.
     */
    public final Ced_MyDownloadableProducts injectCed_MyDownloadableProducts2(
        Ced_MyDownloadableProducts instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_MyDownloadableProducts_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_NewProductView injectCed_NewProductView2(Ced_NewProductView instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_NewProductView_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_New_Product_Listing injectCed_New_Product_Listing2(Ced_New_Product_Listing instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      Ced_New_Product_Listing_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Single-factory injection: the base-class field only.
     */
    public final Ced_ProductDescription injectCed_ProductDescription2(Ced_ProductDescription instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final SubCategory_SelectPage injectSubCategory_SelectPage2(SubCategory_SelectPage instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_AccountDashboard injectCed_AccountDashboard2(Ced_AccountDashboard instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_User_Profile injectCed_User_Profile2(Ced_User_Profile instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Search screens in this group each get only the base-class factory.
     */
    public final Ced_Search injectCed_Search2(Ced_Search instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_Searchview injectCed_Searchview2(Ced_Searchview instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final MlSearchActivity injectMlSearchActivity2(MlSearchActivity instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Vendor-review screen gets only the base-class factory.
     */
    public final Ced_AddVendorReview injectCed_AddVendorReview2(Ced_AddVendorReview instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_SellerListing injectCed_SellerListing2(Ced_SellerListing instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_Seller_Shop injectCed_Seller_Shop2(Ced_Seller_Shop instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_WriteVendorReview injectCed_WriteVendorReview2(Ced_WriteVendorReview instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Web-link screen gets only the base-class factory.
     */
    public final Ced_Weblink injectCed_Weblink2(Ced_Weblink instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Ced_WishListing injectCed_WishListing2(Ced_WishListing instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Scanner gets the base-class factory and nothing else.
     */
    public final Ced_Scanner injectCed_Scanner2(Ced_Scanner instance) {
      Ced_NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Activity-retained component. It owns one cached ActivityRetainedLifecycle and creates activity
   * components that share it.
   */
  public static final class ActivityRetainedCImpl extends AnalyticsApplication_HiltComponents.ActivityRetainedC {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    /**
     * Self-reference passed into the builders and switching provider so they can bind new
     * components to this exact retained instance.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so all callers of getActivityRetainedLifecycle on this
     * component see one lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      // Runs at construction so lifecycleProvider is set before any call to
      // getActivityRetainedLifecycle can happen.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // Id 0 is the only case in the nested SwitchingProvider. The DoubleCheck wrapper ensures the
      // lifecycle is created once per retained component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on every call, each tied to this retained component. Activities
      // built from it all pass this retained component on to their view-model builders.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle and later calls return the same object. Each
      // ActivityRetainedCImpl has its own.
      return lifecycleProvider.get();
    }

    /**
     * Dispatcher for the retained component. It has a single case, so any id other than 0 fails.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object. Only the DoubleCheck wrapper around this provider
          // keeps it to one per component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Reached only if an id other than 0 is used, which initialize never does.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root-level dispatcher behind the five cached providers. Each case obtains its dependencies
   * from the other cached providers, so no object in the chain is built twice.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC;

    /**
     * One of 0 to 4 as set in the root initialize: Repository, ApiInterface, Retrofit, Gson,
     * OkHttpClient.
     */
    private final int id;

    public SwitchingProvider(DaggerAnalyticsApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // This runs only on a cache miss of the wrapping DoubleCheck, so each case normally executes
      // at most once per root component.
      switch (id) {
        case 0: // com.alranix.citizenchat.repository.Repository 
        // Repository depends on ApiInterface. Reading the cached provider here may trigger cases
        // 1, 2, 3 and 4 in turn if nothing was built yet.
        return (T) UtilsModule_ProvideRepositoryFactory.provideRepository(singletonC.utilsModule, singletonC.provideApiInterfaceProvider.get());

        case 1: // com.alranix.citizenchat.rest.ApiInterface 
        // ApiInterface is built from the cached Retrofit, so every caller shares one Retrofit
        // instance.
        return (T) UtilsModule_ProvideApiInterfaceFactory.provideApiInterface(singletonC.utilsModule, singletonC.provideRetrofitProvider.get());

        case 2: // retrofit2.Retrofit 
        // Retrofit takes both the cached Gson and the cached OkHttpClient. Gson is evaluated
        // before the client, as the arguments are written.
        return (T) UtilsModule_ProvideRetrofitFactory.provideRetrofit(singletonC.utilsModule, singletonC.provideGsonProvider.get(), singletonC.provideOkHttpClientProvider.get());

        case 3: // com.google.gson.Gson 
        // Gson needs only the module, so asking for it never builds the network stack.
        return (T) UtilsModule_ProvideGsonFactory.provideGson(singletonC.utilsModule);

        case 4: // okhttp3.OkHttpClient 
        // The client also needs only the module. It is built when Retrofit is first needed.
        return (T) UtilsModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonC.utilsModule);

        // Guards against an id with no matching case. The root initialize uses only 0 to 4.
        default: throw new AssertionError(id);
      }
    }
  }
}
