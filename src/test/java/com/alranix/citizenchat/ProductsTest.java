/*
 * Robolectric tests for the product and offer screens: each test gives the shared mock server
 * canned JSON through AppRule, builds a screen with the extras its caller would pass, and then
 * checks either the views against that JSON or the request bodies the screen sends. The @Before
 * method runs first and stores a logged-in user "u1" in PrefManager, so any request carrying a
 * user ID uses it. Rotations are played out with ActivityController.recreate, and app.settle is
 * called before views are read so that queued work has had time to run.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.AddProductActivity;
import com.alranix.citizenchat.activities.CompanyProfileEdit;
import com.alranix.citizenchat.activities.CompanyPromoDetailsActivity;
import com.alranix.citizenchat.activities.OfferClaimActivity;
import com.alranix.citizenchat.activities.OfferDescriptionPage;
import com.alranix.citizenchat.activities.NewOfferPage;
import com.alranix.citizenchat.activities.OffersActivity;
import com.alranix.citizenchat.activities.ProductDetailsPage;
import com.alranix.citizenchat.activities.ProductFiltersActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A product's page and a company's offers show what the server sends; a new offer goes out. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Owns the mock server and the helpers answer, request and settle that every test here uses.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void loggedIn() {
        // These preferences are shared app state and must be set before a screen is built, because
        // screens read the user and token when they start.
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
    }

    @Test
    public void productPageShowsTheServersProduct() throws Exception {
        // The product detail answer; productCost 25 is a number, so the page shows it formatted as
        // "25.0".
        app.answer("productDetailsv1", "{\"success\":true,\"data\":{\"userID\":\"u7\",\"companyID\":\"c7\",\"followStatus\":\"unfollow\","
                + "\"productName\":\"Gold card\",\"productCost\":25,\"currencyType\":\"AED\",\"productDescription\":\"A card\","
                + "\"productSpecification\":\"Gold\",\"productImage\":[],\"companyName\":\"Bank One\",\"productThumbnail\":null,"
                + "\"industry\":\"Banking\",\"incCity\":\"Dubai\",\"companylogo\":null}}");
        // The product ID travels under the extra key "productid" and ends up as productID=p3 in
        // the request path checked below.
        Intent intent = new Intent().putExtra("productid", "p3");
        ProductDetailsPage page = Robolectric.buildActivity(ProductDetailsPage.class, intent).setup().get();
        // Checks that the request reached the server before any view is read.
        assertNotNull(app.request("productDetailsv1?productID=p3"));
        app.settle(300);
        assertEquals("Gold card", ((TextView) page.findViewById(R.id.tv_prod_name)).getText().toString());
        // tv_currency holds the cost, not the currency code: 25 from the answer is shown as the
        // double 25.0.
        assertEquals("25.0", ((TextView) page.findViewById(R.id.tv_currency)).getText().toString());
        assertEquals("Bank One", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Dubai", ((TextView) page.findViewById(R.id.cityname)).getText().toString());
    }

    @Test
    public void editedProductKeepsItsCurrencyWhenNoOtherIsPicked() throws Exception {
        // Edit mode sends to editProduct, which must answer before the second step is submitted.
        app.answer("editProduct", "{\"success\":true,\"message\":\"Saved\"}");
        // As ProductDetailsPage's edit button opens it
        Intent intent = new Intent().putExtra("isEditProduct", true).putExtra("productData", "{\"productID\":\"p3\",\"productName\":\"Gold card\","
                + "\"productDescription\":\"A card\",\"productSpecification\":\"Gold\",\"currencyType\":\"AED\",\"categoryID\":\"c1\","
                + "\"categoryName\":\"Cards\",\"subCategoryID\":\"s1\",\"productCost\":25.0,\"productImage\":[\"https://cdn.example/a.jpg\"]}");
        // With isEditProduct set, the screen takes its fields from productData instead of starting
        // empty.
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class, intent).setup().get();
        app.settle(300);
        // next_btn moves from the first step to the second, where add_button submits.
        add.findViewById(R.id.next_btn).performClick();
        app.settle(300);
        add.findViewById(R.id.add_button).performClick();
        // Reads the JSON the screen posted for the edit.
        JSONObject body = new JSONObject(app.request("editProduct").getBody().readUtf8());
        assertEquals("Gold card", body.getString("productName"));
        // optString gives an empty string when currencyType is missing, so this also fails if the
        // field is dropped rather than only when it is wrong.
        assertEquals("AED", body.optString("currencyType"));
    }

    /** A rotated add screen keeps its first step working: the restored step retitles the screen. */
    @Test
    public void addScreenKeepsItsFirstStepAfterARotation() throws Exception {
        // setup runs the full create, start and resume sequence before the rotation.
        ActivityController<AddProductActivity> add = Robolectric.buildActivity(AddProductActivity.class).setup();
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        add.recreate();
        app.settle(300);
        // The title must be the first step's add_service2 text; a restore that loses the step
        // would leave a different title.
        assertEquals(add.get().getString(R.string.add_service2), ((TextView) add.get().findViewById(R.id.title_tv)).getText().toString());
    }

    /** Rotated while the next page of a product search loads, the list shows that page once. */
    @Test
    public void productSearchRotatedWhileAPageLoadsShowsItOnce() throws Exception {
        // Holds back the answer for the second page until the rotation has happened.
        CountDownLatch rotated = new CountDownLatch(1);
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                // Only page 1 waits; page 0 is answered at once, so its two rows are shown before
                // the rotation.
                if (path.contains("paginationNumber=1")) {
                    rotated.await(5, TimeUnit.SECONDS);
                }
                // The screen's own filter request (no page in its path) gets no answer.
                return !path.contains("paginationNumber") ? new MockResponse().setResponseCode(404) : new MockResponse().setBody("{\"success\":true,\"data\":[" + (path.contains("paginationNumber=0") ? "{\"productID\":\"p1\"},{\"productID\":\"p2\"}"
                        : path.contains("paginationNumber=1") ? "{\"productID\":\"p3\"},{\"productID\":\"p4\"}" : "") + "]}");
            }
        });
        // As FiltersActivity opens it
        Intent intent = new Intent().putExtra("companyID", "c7");
        // The company ID comes in as an extra, as the comment above describes.
        ActivityController<ProductFiltersActivity> page = Robolectric.buildActivity(ProductFiltersActivity.class, intent).setup();
        // Waits until the page-1 request has been made, so the rotation below happens while that
        // page is loading.
        assertNotNull(app.request("paginationNumber=1"));
        // At this point the page-1 request is held open by the latch in the dispatcher.
        page.recreate();
        app.settle(300);
        // Releases page 1: p3 and p4.
        rotated.countDown();
        app.settle(500);
        // Four rows means p1, p2 from page 0 and p3, p4 from page 1, each once; a restored screen
        // that adds the late page twice would show six.
        assertEquals(4, ((RecyclerView) page.get().findViewById(R.id.prod_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void offerFromTheListOpensWithItsDetails() throws Exception {
        // OffersActivity asks for the company stored here, and that ID appears as companyID=c7 in
        // the path checked below.
        PrefManager.getInstance().setCompanyID("c7");
        // The plain offerList key gives an empty list, while the first-page key below carries the
        // one offer the list should show.
        app.answer("offerList", "{\"success\":true,\"data\":[]}");
        app.answer("offerList?paginationNumber=0", "{\"success\":true,\"data\":[{\"offerID\":\"o1\",\"offerName\":\"Spring sale\",\"offerDescription\":\"Half off\","
                + "\"offerTnC\":\"One a day\",\"howToUse\":\"Show it\",\"howToclaim\":\"At the desk\",\"offerValue\":50,\"percentageOffer\":true,"
                + "\"offerImageList\":[]}]}");
        // Building the screen starts the first page load.
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class).setup().get();
        assertNotNull(app.request("offerList?paginationNumber=0&companyID=c7"));
        app.settle(300);
        RecyclerView list = offers.findViewById(R.id.offer_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // Taps the card of row 0 through the shared click helper.
        CompaniesTest.click(list, 0, R.id.postedOfferCards);

        // Robolectric records the intent the tap started, which is then used to build the
        // description page.
        Intent next = shadowOf(offers).getNextStartedActivity();
        OfferDescriptionPage page = Robolectric.buildActivity(OfferDescriptionPage.class, next).setup().get();
        assertEquals("Spring sale", ((TextView) page.findViewById(R.id.tv_offerprod_name)).getText().toString());
        // "50.0% OFF" comes from offerValue 50, shown as a double, with percentageOffer true
        // adding the percent form.
        assertEquals("50.0% OFF", ((TextView) page.findViewById(R.id.tv_offerpercent)).getText().toString());
        assertEquals("At the desk", ((TextView) page.findViewById(R.id.tv_howtoclaim)).getText().toString());
    }

    @Test
    public void offerPageAsksForItsReferralsAgainAfterARotation() throws Exception {
        // As CompanyOffersFragment opens it
        Intent intent = new Intent().putExtra("offerObj", "{\"offerID\":\"o1\",\"offerName\":\"Spring sale\"}");
        // The offer comes in as a JSON string under offerObj, and its offerID o1 goes into the
        // referral request.
        ActivityController<CompanyPromoDetailsActivity> page = Robolectric.buildActivity(CompanyPromoDetailsActivity.class, intent).setup();
        // The first request goes out on creation with the logged-in user u1 and the offer o1.
        assertNotNull(app.request("userReferralOfferDetails?userID=u1&offerID=o1"));
        page.recreate();
        // The recreated screen is expected to ask for the same referrals again rather than rely on
        // what it showed before.
        assertNotNull(app.request("userReferralOfferDetails?userID=u1&offerID=o1"));
    }

    /** After a rotation the own company's edit page shows one offers list, and an added offer reloads it for the company. */
    @Test
    public void offerAddedAfterARotationReloadsTheOwnCompanysOffers() throws Exception {
        // An HR user with company c7 makes this the own company's edit page, which holds the
        // offers list.
        PrefManager.getInstance().setUserType("HR");
        PrefManager.getInstance().setCompanyID("c7");
        ActivityController<CompanyProfileEdit> page = Robolectric.buildActivity(CompanyProfileEdit.class).setup();
        page.recreate();
        // Runs the queued work of both the first and the recreated screen before the container is
        // counted.
        HomeTest.drain(app);
        ViewGroup offers = page.get().findViewById(R.id.frags);
        // A single child in frags means the rotation did not leave a second offers list behind.
        assertEquals(1, offers.getChildCount());

        // The add button sits inside the offers list's own view.
        offers.getChildAt(0).findViewById(R.id.addOffer).performClick();
        Intent add = HomeTest.started(page.get(), OffersActivity.class);
        // Returning RESULT_OK from OffersActivity tells the page that an offer was added.
        shadowOf(page.get()).receiveResult(add, Activity.RESULT_OK, null);
        // The reload must ask for the first page of company c7's offers.
        assertNotNull(app.request("offerList?paginationNumber=0&companyID=c7"));
    }

    @Test
    public void newOfferValueTakesADecimalPoint() throws Exception {
        // The new-offer page reads the company from preferences.
        PrefManager.getInstance().setCompanyID("c7");
        NewOfferPage page = Robolectric.buildActivity(NewOfferPage.class).setup().get();
        EditText value = page.findViewById(R.id.txtProfress);
        // Typing "." first and then "5" checks that a value may start with the decimal point; an
        // input filter that refused the leading point would leave different text.
        value.setText(".");
        value.append("5");
        assertEquals(".5", value.getText().toString());
    }

    @Test
    public void newOfferGoesOutWithThePickedWayToClaimAndTheTerms() throws Exception {
        // The company ID set here is expected back in the body as companyID.
        PrefManager.getInstance().setCompanyID("c7");
        // createOffer is answered before the click so the send finds a reply.
        app.answer("createOffer", "{\"success\":true,\"message\":\"Offer created.\"}");
        // The offer as NewOfferPage hands it on
        Intent intent = new Intent().putExtra("offerCreateObj", "{\"offerName\":\"Spring sale\",\"offerValue\":50.0,"
                + "\"percentageOffer\":true,\"offerNumOfReferrals\":\"20\"}");
        OfferClaimActivity claim = Robolectric.buildActivity(OfferClaimActivity.class, intent).setup().get();
        TextView outlet = claim.findViewById(R.id.radioBtnOutlet);
        // Picks the outlet way to claim; its label text is what should be sent.
        outlet.performClick();
        // On this screen next_btn sends the offer rather than moving to another step.
        claim.findViewById(R.id.next_btn).performClick();

        JSONObject body = new JSONObject(app.request("createOffer").getBody().readUtf8());
        // The label must not be empty, or the equality below would prove nothing.
        assertFalse(outlet.getText().toString().isEmpty());
        assertEquals(outlet.getText().toString(), body.getString("howToclaim"));
        String terms = ((TextView) claim.findViewById(R.id.txttermsandCondition)).getText().toString();
        assertFalse(terms.isEmpty());
        // The terms shown on screen must be the same text sent as offerTnC.
        assertEquals(terms, body.getString("offerTnC"));
        assertEquals("c7", body.getString("companyID"));
    }
}
