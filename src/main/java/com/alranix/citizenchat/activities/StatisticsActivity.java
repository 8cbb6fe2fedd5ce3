/*
 * Shows a screen of world statistics whose counters climb over one hour. onCreate applies the
 * saved language, inflates and binds the layout, tints the words "today" and "this year" in six
 * titles, then asks ApiService for the statistics. The success callback moves to the UI thread,
 * where assignData starts one ValueAnimator per counter; each animator interpolates from the
 * response's start value to its end value and writes the formatted number into its TextView.
 * Eleven rows open a StatisticsDialog built with a row-specific key string, and onDestroy cancels
 * the thirteen animators held in fields.
 */
package com.alranix.citizenchat.activities;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.StatisticsDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CCStatistics;
import com.alranix.citizenchat.models.StatisticsModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.StatisticsResponseCallBack;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Implements the dialog listener so that each StatisticsDialog created below can be given this
 * activity as its callback target.
 */
public class StatisticsActivity extends AppCompatActivity implements StatisticsDialog.StatisticsDetailsListener {
    @BindView(R.id.tv_population_text)
    TextView population_count;
    @BindView(R.id.tv_birth_text)
    TextView birth_year_count;
    @BindView(R.id.tv_todaybirths_text)
    TextView todaybirths_count;
    @BindView(R.id.tv_newspapers_text)
    TextView newspaper_count;
    @BindView(R.id.tv_death_text)
    TextView death_count_year;
    @BindView(R.id.tv_todaydeaths_text)
    TextView today_death_count;
    @BindView(R.id.tv_cellular_phones_text)
    TextView cellularphones_count;
    @BindView(R.id.tv_interneruser_count)
    TextView interneruser_count;
    @BindView(R.id.tv_comptersold_count)
    TextView comptersold_count;
    @BindView(R.id.tv_forest_text)
    TextView forest_count;
    @BindView(R.id.tv_co2emmisions_text)
    TextView co2emmisions_count;
    @BindView(R.id.tv_oilleft_text)
    TextView oilleft_count;
    @BindView(R.id.tv_wateryear_text)
    TextView wateryear_measure;
    @BindView(R.id.tv_newspaper)
    TextView newsPapersTitle;
    PrefManager prefManager;
    String todaybirthdetails;
    String description;
    StatisticsDialog statisticsDialog;
    @BindView(R.id.tv_cellular_phones)
    TextView cellPhonesTitle;
    @BindView(R.id.tv_computersoldtitle)
    TextView computersTitle;
    @BindView(R.id.tv_forest_loss)
    TextView forestLossTitle;
    @BindView(R.id.tv_co2_emmisions)
    TextView co2Title;
    StatisticsModel statisticsModel;
    @BindView(R.id.tv_water_year)
    TextView waterTitle;
    String yeardescription;
    /**
     * Used as regular expressions against title text. They hold only letters and a space, so they
     * match literally, but matching is case-sensitive: a title reading "Today" is left untinted.
     */
    String todayString = "today";
    String thisYearString = "this year";


    /**
     * One animator per counter, created only inside assignData. They stay null if the request
     * never succeeds, which is why cancelAnimator checks for null before touching one.
     */
    ValueAnimator population_count_animator;
    ValueAnimator birth_year_count_animator;
    ValueAnimator todaybirths_count_animator;
    ValueAnimator death_count_year_animator;
    ValueAnimator today_death_count_animator;
    ValueAnimator newspaper_count_animator;
    ValueAnimator cellularphones_count_animator;
    ValueAnimator interneruser_count_animator;
    ValueAnimator comptersold_count_animator;
    ValueAnimator forest_count_animator;
    ValueAnimator co2emmisions_count_animator;
    ValueAnimator oilleft_count_animator;
    ValueAnimator wateryear_measure_animator;

    @BindView(R.id.back_btn)
    ImageButton back_btn;
    @BindView(R.id.imgview_current_population)
            ImageView imgview_current_population;
    /**
     * The order of steps matters here: the language, then the layout, then binding, then the title
     * styling, then the network request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Must run before setContentView, because inflation resolves strings through the resource
        // configuration that applyLanguage updates; swapped, the layout would show the previous
        // language.
        applyLanguage();
        setContentView(R.layout.activity_statistics);
        // Must come before highlightColorsInTitles and before any assignData call, since both
        // dereference the bound views.
        ButterKnife.bind(this);
        highlightColorsInTitles();
        fetchData();
    }

    /**
     * Each title is read back from its TextView, every occurrence of the target word is wrapped in
     * a font tag with color #0978B0, and the result is parsed by Html.fromHtml into styled text.
     * For example, "Newspapers circulated today" becomes "Newspapers circulated <font
     * color='#0978B0'>today</font>", with the last word drawn in blue. A title lacking the word
     * keeps its text unchanged.
     */
    private void highlightColorsInTitles() {
        String newsPapersTitleText = newsPapersTitle.getText().toString();
        newsPapersTitleText = newsPapersTitleText.replaceAll(todayString, "<font color='#0978B0'>" + todayString + "</font>");
        newsPapersTitle.setText(Html.fromHtml(newsPapersTitleText));


        String cellPhonesTitleText = cellPhonesTitle.getText().toString();
        cellPhonesTitleText = cellPhonesTitleText.replaceAll(todayString, "<font color='#0978B0'>" + todayString + "</font>");
        cellPhonesTitle.setText(Html.fromHtml(cellPhonesTitleText));

        String computersTitleText = computersTitle.getText().toString();
        computersTitleText = computersTitleText.replaceAll(todayString, "<font color='#0978B0'>" + todayString + "</font>");
        computersTitle.setText(Html.fromHtml(computersTitleText));


        // The last three titles are matched against thisYearString rather than todayString.
        String forestLossTitleText = forestLossTitle.getText().toString();
        forestLossTitleText = forestLossTitleText.replaceAll(thisYearString, "<font color='#0978B0'>" + thisYearString + "</font>");
        forestLossTitle.setText(Html.fromHtml(forestLossTitleText));

        String co2TitleText = co2Title.getText().toString();
        co2TitleText = co2TitleText.replaceAll(thisYearString, "<font color='#0978B0'>" + thisYearString + "</font>");
        co2Title.setText(Html.fromHtml(co2TitleText));

        String waterTitleText = waterTitle.getText().toString();
        waterTitleText = waterTitleText.replaceAll(thisYearString, "<font color='#0978B0'>" + thisYearString + "</font>");
        waterTitle.setText(Html.fromHtml(waterTitleText));

    }

    /**
     * Starts the request once, from onCreate. Nothing here retries it, so the counters appear only
     * if this call succeeds.
     */
    private void fetchData() {
        ApiService.getInstance().getStatistics("https://realtimestatistics.net/rts/api/json.php?cid=YOUR_CLIENT_ID&ckey=YOUR_CLIENT_KEY", new StatisticsResponseCallBack() {
            @Override
            public void onSuccess(CCStatistics ccStatistics, String messages) {
                // runOnUiThread runs the task at once when already on the main thread and posts it
                // otherwise. Either way, assignData touches views only on the UI thread, whichever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        assignData(ccStatistics);
                    }
                });
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });

    }

    /**
     * Builds a Locale from the saved language code and makes it the JVM default, which also sets
     * the grouping separators DecimalFormat uses in assignData. It then writes the locale into the
     * activity's resource configuration so later string and layout lookups resolve against it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Updating the live Resources object affects lookups made after this point, which is why
        // onCreate calls this before inflating.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Every row handler follows this pattern. A new dialog receives this activity as both context
     * and listener, plus a key string for the row. The transparent background is applied after
     * show(), replacing the window's default background so only the dialog's own layout is drawn.
     */
    @OnClick(R.id.rly_population)
    public void openStatisticsDialog() {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "populationdescription");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @OnClick(R.id.rly_birth_this_year)
    public void birthyearclicked() {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "birthyeardescription");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick(R.id.rly_todaybirths)
    public void todaybirthyearclicked() {
        // Unlike most other handlers, the key here repeats the name of the todaybirthdetails
        // field, but the field itself is not read.
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "todaybirthdetails");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick(R.id.rly_newspaper)
    public void newspaperclicked() {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "newspaperdetails");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


@OnClick(R.id.rly_cellular_phones)
public void cellularphonesclicked(){
    StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "cellularphonedetails");
    statisticsDialog.show();
    statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
}
    /**
     * Each handler builds a fresh dialog per click rather than reusing the statisticsDialog field,
     * so repeated taps can stack several dialogs.
     */
    @OnClick(R.id.rly_internet_users)
    public void internetUsers(){
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "internetUsers");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.rly_computers_sold)
    public void computerssold() {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "computerssold");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.rly_frestloss)
    public void forestloss() {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "forestloss");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }




    @OnClick(R.id.rly_co2emission)
   public void co2emission()
    {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "co2emission");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.rly_oilleft)
    public void oilleft()
    {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "oilleft");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Last of the eleven row handlers; the two death counters have no click binding, so tapping
     * them does nothing.
     */
    @OnClick(R.id.rly_water)
    public void waterclicked() {
        StatisticsDialog statisticsDialog = new StatisticsDialog(StatisticsActivity.this, StatisticsActivity.this, "waterusage");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onstaticsdetailsclicked(String detailsstring) {

    }

    /**
     * Delegates to the default back handling rather than adding any behavior of its own.
     */
    @OnClick(R.id.back_btn)
    public void backButtonClicked(){
        super.onBackPressed();
    }

    /**
     * Precondition: every list read here is non-null and has at least one element. Only index 0 is
     * used, and an empty list throws IndexOutOfBoundsException, which stops any later counter from
     * being started. Each counter runs from its vs value to its ve value over one hour.
     */
    public void assignData(CCStatistics ccStatistics) {
        // The population is derived as today's starting population plus today's births minus
        // today's deaths, at both ends. Example: a start of 7,900,000,000 with vs births 200,000
        // and vs deaths 80,000 gives 7,900,120,000.
        double startValue = (double) ccStatistics.getTodaystart_population().get(0).getVs() + (double) ccStatistics.getBirths_today().get(0).getVs() - (double) ccStatistics.getDth1s_today().get(0).getVs();
        double endValue = (double) ccStatistics.getTodaystart_population().get(0).getVe() + (double) ccStatistics.getBirths_today().get(0).getVe() - (double) ccStatistics.getDth1s_today().get(0).getVe();
        Log.e("POPULATION", "VS:" + startValue + ":: VE" + endValue);
        // Animating a 0..1 fraction and computing the value in double keeps the population exact.
        // A float near 7.9 billion can only step in multiples of 512, so passing the bounds to
        // ofFloat directly would make the counter jump.
        population_count_animator = ValueAnimator.ofFloat(0f, 1f);
        // 3,600,000 ms is one hour. After that the animator stops and the view keeps showing ve.
        // The default accelerate-decelerate interpolator applies, so counts move slowest near both
        // ends; at 30 minutes the fraction is exactly 0.5.
        population_count_animator.setDuration(3600000);
        population_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The pattern groups every three digits and shows no decimals, rounding half-even.
                // For example, 1234567.6 becomes "1,234,568", and 7900120000 becomes
                // "7,900,120,000". Separators follow the default locale set in applyLanguage.
                DecimalFormat df = new DecimalFormat("#,###,###");
                // Example: start 100, end 200 and animated fraction 0.25 give 100 + 100 × 0.25 =
                // 125.
                population_count.setText(df.format(startValue + (endValue - startValue) * animator.getAnimatedFraction()));

            }
        });
        population_count_animator.start();


        // From here on, the bounds go straight into a float animator, so a shown value is exact
        // only up to 16,777,216. Above that, consecutive values differ by more than 1.
        birth_year_count_animator = ValueAnimator.ofFloat(ccStatistics.getBirths_year().get(0).getVs(), ccStatistics.getBirths_year().get(0).getVe());
        birth_year_count_animator.setDuration(3600000);
        birth_year_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                // getAnimatedValue returns a boxed Float, which DecimalFormat.format accepts as a
                // Number.
                birth_year_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        birth_year_count_animator.start();


        // Today's births use the same list that fed the population start and end values above, so
        // both counters advance from the same data.
        todaybirths_count_animator = ValueAnimator.ofFloat(ccStatistics.getBirths_today().get(0).getVs(), ccStatistics.getBirths_today().get(0).getVe());
        todaybirths_count_animator.setDuration(3600000);
        todaybirths_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                todaybirths_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        todaybirths_count_animator.start();


        death_count_year_animator = ValueAnimator.ofFloat(ccStatistics.getDth1s_year().get(0).getVs(), ccStatistics.getDth1s_year().get(0).getVe());
        death_count_year_animator.setDuration(3600000);
        death_count_year_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                death_count_year.setText(df.format(animator.getAnimatedValue()));

            }
        });
        death_count_year_animator.start();


        // Today's deaths are likewise shared with the population calculation, where they are
        // subtracted.
        today_death_count_animator = ValueAnimator.ofFloat(ccStatistics.getDth1s_today().get(0).getVs(), ccStatistics.getDth1s_today().get(0).getVe());
        today_death_count_animator.setDuration(3600000);
        today_death_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                today_death_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        today_death_count_animator.start();

        newspaper_count_animator = ValueAnimator.ofFloat(ccStatistics.getNewspapers_circulated_today().get(0).getVs(), ccStatistics.getNewspapers_circulated_today().get(0).getVe());
        newspaper_count_animator.setDuration(3600000);
        newspaper_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                newspaper_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        newspaper_count_animator.start();


        cellularphones_count_animator = ValueAnimator.ofFloat(ccStatistics.getSmartphones_sold_today().get(0).getVs(), ccStatistics.getSmartphones_sold_today().get(0).getVe());
        cellularphones_count_animator.setDuration(3600000);
        cellularphones_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                cellularphones_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        cellularphones_count_animator.start();


        // Internet users are counted in billions, well past float's exact range, so this counter
        // advances in coarse steps.
        interneruser_count_animator = ValueAnimator.ofFloat(ccStatistics.getInternet_users().get(0).getVs(), ccStatistics.getInternet_users().get(0).getVe());
        interneruser_count_animator.setDuration(3600000);
        interneruser_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                interneruser_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        interneruser_count_animator.start();


        comptersold_count_animator = ValueAnimator.ofFloat(ccStatistics.getComputers_sold_today().get(0).getVs(), ccStatistics.getComputers_sold_today().get(0).getVe());
        comptersold_count_animator.setDuration(3600000);
        comptersold_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                comptersold_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        comptersold_count_animator.start();

        // Forest loss uses the same start-to-end animation as the counters above.
        forest_count_animator = ValueAnimator.ofFloat(ccStatistics.getForest_loss_this_year().get(0).getVs(), ccStatistics.getForest_loss_this_year().get(0).getVe());
        forest_count_animator.setDuration(3600000);
        forest_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                forest_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        forest_count_animator.start();

        co2emmisions_count_animator = ValueAnimator.ofFloat(ccStatistics.getCo2_emissions_this_year().get(0).getVs(), ccStatistics.getCo2_emissions_this_year().get(0).getVe());
        co2emmisions_count_animator.setDuration(3600000);
        co2emmisions_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                co2emmisions_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        co2emmisions_count_animator.start();

        // ofFloat also handles an end value below the start value, so the counter then counts down
        // over the hour instead of up.
        oilleft_count_animator = ValueAnimator.ofFloat(ccStatistics.getOil_reserves().get(0).getVs(), ccStatistics.getOil_reserves().get(0).getVe());
        oilleft_count_animator.setDuration(3600000);
        oilleft_count_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                oilleft_count.setText(df.format(animator.getAnimatedValue()));

            }
        });
        oilleft_count_animator.start();

        // Last counter started. All thirteen animators now run in parallel, and each keeps a
        // reference to this activity through its listener until cancelled.
        wateryear_measure_animator = ValueAnimator.ofFloat(ccStatistics.getWater_consumed_this_year().get(0).getVs(), ccStatistics.getWater_consumed_this_year().get(0).getVe());
        wateryear_measure_animator.setDuration(3600000);
        wateryear_measure_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                DecimalFormat df = new DecimalFormat("#,###,###");
                wateryear_measure.setText(df.format(animator.getAnimatedValue()));

            }
        });
        wateryear_measure_animator.start();


    }

    /**
     * Detaches every listener so the views stop updating, but leaves the animators running. If
     * assignData has not run, the first call throws NullPointerException, which is caught and
     * printed, and nothing is removed.
     */
    public void removeAllValueChangeListeners() {
        try {
            population_count_animator.removeAllUpdateListeners();
            birth_year_count_animator.removeAllUpdateListeners();
            todaybirths_count_animator.removeAllUpdateListeners();
            death_count_year_animator.removeAllUpdateListeners();
            today_death_count_animator.removeAllUpdateListeners();
            newspaper_count_animator.removeAllUpdateListeners();
            cellularphones_count_animator.removeAllUpdateListeners();
            interneruser_count_animator.removeAllUpdateListeners();
            comptersold_count_animator.removeAllUpdateListeners();
            forest_count_animator.removeAllUpdateListeners();
            co2emmisions_count_animator.removeAllUpdateListeners();
            oilleft_count_animator.removeAllUpdateListeners();
            wateryear_measure_animator.removeAllUpdateListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels before super.onDestroy so no update listener writes to a view after the activity is
     * torn down. The per-animator null check covers a destroy that happens before the statistics
     * arrive.
     */
    @Override
    protected void onDestroy() {
        cancelAnimator(population_count_animator);
        cancelAnimator(birth_year_count_animator);
        cancelAnimator(todaybirths_count_animator);
        cancelAnimator(death_count_year_animator);
        cancelAnimator(today_death_count_animator);
        cancelAnimator(newspaper_count_animator);
        cancelAnimator(cellularphones_count_animator);
        cancelAnimator(interneruser_count_animator);
        cancelAnimator(comptersold_count_animator);
        cancelAnimator(forest_count_animator);
        cancelAnimator(co2emmisions_count_animator);
        cancelAnimator(oilleft_count_animator);
        cancelAnimator(wateryear_measure_animator);
        super.onDestroy();
    }

    /**
     * Listeners are removed before cancel so the animation handler, which still holds a running
     * animator until it is cancelled, no longer reaches this activity's views through them.
     */
    private void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }


}
