package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.OfferDescriptionPage;
import com.alranix.citizenchat.activities.OffersActivity;
import com.alranix.citizenchat.activities.ProductDetailsPage;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: a product's page and a company's offers show what the server sends. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void loggedIn() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
    }

    @Test
    public void productPageShowsTheServersProduct() throws Exception {
        app.answer("productDetailsv1", "{\"success\":true,\"data\":{\"userID\":\"u7\",\"companyID\":\"c7\",\"followStatus\":\"unfollow\","
                + "\"productName\":\"Gold card\",\"productCost\":25,\"currencyType\":\"AED\",\"productDescription\":\"A card\","
                + "\"productSpecification\":\"Gold\",\"productImage\":[],\"companyName\":\"Bank One\",\"productThumbnail\":null,"
                + "\"industry\":\"Banking\",\"incCity\":\"Dubai\",\"companylogo\":null}}");
        Intent intent = new Intent().putExtra("productid", "p3");
        ProductDetailsPage page = Robolectric.buildActivity(ProductDetailsPage.class, intent).setup().get();
        assertNotNull(app.request("productDetailsv1?productID=p3"));
        app.settle(300);
        assertEquals("Gold card", ((TextView) page.findViewById(R.id.tv_prod_name)).getText().toString());
        assertEquals("25.0", ((TextView) page.findViewById(R.id.tv_currency)).getText().toString());
        assertEquals("Bank One", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Dubai", ((TextView) page.findViewById(R.id.cityname)).getText().toString());
    }

    @Test
    public void offerFromTheListOpensWithItsDetails() throws Exception {
        PrefManager.getInstance().setCompanyID("c7");
        app.answer("offerList", "{\"success\":true,\"data\":[{\"offerID\":\"o1\",\"offerName\":\"Spring sale\",\"offerDescription\":\"Half off\","
                + "\"offerTnC\":\"One a day\",\"howToUse\":\"Show it\",\"howToclaim\":\"At the desk\",\"offerValue\":50,\"percentageOffer\":true,"
                + "\"offerImageList\":[]}]}");
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class).setup().get();
        assertNotNull(app.request("offerList?paginationNumber=0&companyID=c7"));
        app.settle(300);
        RecyclerView list = offers.findViewById(R.id.offer_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        CompaniesTest.click(list, 0, R.id.postedOfferCards);

        Intent next = shadowOf(offers).getNextStartedActivity();
        OfferDescriptionPage page = Robolectric.buildActivity(OfferDescriptionPage.class, next).setup().get();
        assertEquals("Spring sale", ((TextView) page.findViewById(R.id.tv_offerprod_name)).getText().toString());
        assertEquals("50.0% OFF", ((TextView) page.findViewById(R.id.tv_offerpercent)).getText().toString());
        assertEquals("At the desk", ((TextView) page.findViewById(R.id.tv_howtoclaim)).getText().toString());
    }
}
