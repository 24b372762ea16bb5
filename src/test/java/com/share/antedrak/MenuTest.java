/*
 * Exercises a branch's menu screen and the screens it opens: meal customising, meal search,
 * merchant info with its tabs, and the cart through to checkout. The cart is read straight from
 * the app's database as meal id to quantity, so each step can be checked against what is stored
 * rather than what is shown. Screens are reached through Home's branch list, which openMenu opens
 * once per test, and their view bindings are read by reflection. Child screens that close are
 * wired back to their parent with returnTo, which delivers the result and the resume in that
 * order.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.CheckOutActivity.View.CheckOutActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.CustomFoodActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantInfoActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.SearchMealActivity;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.CartDB.CartDB;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Fragment.MerchantDetailFragment.View.MerchantDetailFragment;
import com.share.antedrak.Fragment.MerchantReviewsFragment.View.MerchantReviewsFragment;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.OrderRequest;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityCartBinding;
import com.share.antedrak.databinding.ActivityCustomFoodBinding;
import com.share.antedrak.databinding.ActivityMerchantDetailsBinding;
import com.share.antedrak.databinding.ActivityMerchantInfoBinding;
import com.share.antedrak.databinding.ActivitySearchMealBinding;
import com.share.antedrak.databinding.FragmentMerchantDetailBinding;
import com.share.antedrak.databinding.FragmentMerchantReviewsBinding;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A branch's menu and cart, favourites, info and reviews, meal search, customising a
 * meal and the cart screen. Home lists the branches nearest first: row 0 is Pizza Nest Al Wurud
 * (branch 6: Pizzas 601-604, Sides 605-606, Drinks 607-608), row 1 Bean Bar Olaya Towers (11).
 */
public class MenuTest extends AppTest {
    /**
     * The signed-in user's phone number, used to sign in and to read that user's favourites from
     * the server.
     */
    private static final String SARA = "+966500000001";
    /**
     * Home, kept so several menus in one test open from the same screen; JUnit makes a new
     * instance per test, so it starts null in each.
     */
    private MainActivity main;

    @Test
    public void menuFillsTheCartFromOneBranch() {
        // Row 0 of Home is the first branch of the list.
        MerchantDetailsActivity menu = openMenu(0);
        ActivityMerchantDetailsBinding b = binding(menu);
        assertEquals("Pizza Nest", text(b.tvName));
        // One tab for each menu section.
        assertEquals(3, b.tabs.getTabCount());

        // Checkout with an empty cart shows a toast and starts nothing.
        tap(b.tvCheckOut);
        assertEquals(context.getString(R.string.empty_cart), lastToast());
        assertNull(shadowOf(menu).peekNextStartedActivity());

        // Runs before any item is added, on the sections as first loaded.
        tabsBringTheirSections(b);

        // Positions in the menu list count the section header rows as well as the meals.
        tap(row(b.rvItems, 1).findViewById(R.id.img_plus));   // Margherita 32
        tap(row(b.rvItems, 1).findViewById(R.id.img_plus));
        tap(row(b.rvItems, 9).findViewById(R.id.img_plus));   // Cola 4
        // Two Margheritas at 32 and one cola at 4: 2 × 32 + 4 = 68.
        assertEquals(Map.of(601, 2, 607, 1), cart());
        assertEquals(View.VISIBLE, b.relativeBottomCart.getVisibility());
        // The count is of distinct meals, so two meal rows read "2 items" even though three units
        // are in the cart.
        assertEquals("2 " + context.getString(R.string.items), text(b.tvCartCount));
        assertEquals(68.0 + StaticMethods.getRial(context), text(b.tvCartTotal));
        // Minus drops the Margherita to one: 32 + 4 = 36.
        tap(row(b.rvItems, 1).findViewById(R.id.img_minus));
        assertEquals(Map.of(601, 1, 607, 1), cart());
        assertEquals(36.0 + StaticMethods.getRial(context), text(b.tvCartTotal));

        // Leaving with a full cart asks first; Cancel keeps both the screen and the cart.
        tap(b.customToolbar.imgBack);
        // The leave confirmation is the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.leave_restaurant), text(dialog.findViewById(R.id.tx_title)));
        tap(dialog.findViewById(R.id.btn_negative));
        assertFalse(menu.isFinishing());

        // Another branch's meal is refused while the cart holds this one's.
        MerchantDetailsActivity other = openMenu(1);
        ActivityMerchantDetailsBinding o = binding(other);
        assertEquals("Bean Bar", text(o.tvName));
        tap(row(o.rvItems, 1).findViewById(R.id.img_plus));   // Espresso
        // The refusal appears in the message bar laid over the content.
        assertEquals(context.getString(R.string.diffrent_branch), snack(other));
        assertEquals(Map.of(601, 1, 607, 1), cart());

        // Clearing the cart hides the cart bar and shows a toast.
        tap(o.imgDeleteCart);
        assertTrue(cart().isEmpty());
        assertEquals(View.GONE, o.relativeBottomCart.getVisibility());
        assertEquals(context.getString(R.string.all_items_deleted), lastToast());
        tabsBringTheirSections(o);   // the rebuilt sections, not the ones before clearing
        // With the cart empty this branch's meal is accepted.
        tap(row(o.rvItems, 1).findViewById(R.id.img_plus));
        assertEquals(Map.of(1101, 1), cart());
        assertEquals("1 " + context.getString(R.string.items), text(o.tvCartCount));

        tap(o.customToolbar.imgBack);
        // Confirming the leave both finishes the screen and empties the cart.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(other.isFinishing());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void heartTogglesTheFavouriteForASignedInUser() {
        MerchantDetailsActivity menu = openMenu(0);
        ActivityMerchantDetailsBinding b = binding(menu);

        // Without a signed-in user the heart opens the sign-in sheet and stores nothing.
        tap(b.customToolbar.imgFavorite);
        DialogFragment sheet = fragment(menu, SignInAndRegisterBSFragment.class);
        assertTrue(sheet.isAdded());
        assertTrue(server.favourites(SARA).isEmpty());
        sheet.dismiss();

        signIn(SARA);
        tap(b.tvInfo);
        MerchantInfoActivity info = next(MerchantInfoActivity.class);
        ActivityMerchantInfoBinding ib = binding(info);
        // The heart on the info screen flips its icon once the server has accepted the favourite.
        tap(ib.imgFavorite);
        waitUntil(() -> icon(ib.imgFavorite) == R.drawable.ic_favorite_after);
        // The stored favourite is the branch id 6.
        assertEquals(List.of(6), List.copyOf(server.favourites(SARA)));

        tap(ib.imgBack);
        // The info screen returns a result, which lets the menu's heart follow the change.
        returnTo(menu, info, true);
        assertEquals(R.drawable.ic_favorite_after, icon(b.customToolbar.imgFavorite));
        tap(b.tvInfo);   // info opens again with the heart the menu shows
        ActivityMerchantInfoBinding again = binding(next(MerchantInfoActivity.class));
        assertEquals(R.drawable.ic_favorite_after, icon(again.imgFavorite));

        // Tapping again removes the favourite; the next tap puts it back.
        tap(b.customToolbar.imgFavorite);
        waitUntil(() -> icon(b.customToolbar.imgFavorite) == R.drawable.ic_favorite);
        assertTrue(server.favourites(SARA).isEmpty());
        tap(b.customToolbar.imgFavorite);
        waitUntil(() -> icon(b.customToolbar.imgFavorite) == R.drawable.ic_favorite_after);
        tap(b.tvInfo);
        ActivityMerchantInfoBinding third = binding(next(MerchantInfoActivity.class));
        assertEquals(R.drawable.ic_favorite_after, icon(third.imgFavorite));
    }

    @Test
    public void infoShowsHoursBranchesAndReviews() {
        ActivityMerchantDetailsBinding b = binding(openMenu(0));
        // One meal is put in the cart so that leaving for another branch below has something to
        // clear.
        tap(row(b.rvItems, 1).findViewById(R.id.img_plus));
        tap(b.tvInfo);
        MerchantInfoActivity info = next(MerchantInfoActivity.class);
        ActivityMerchantInfoBinding ib = binding(info);
        assertEquals("Pizza Nest", text(ib.tvName));

        // The details tab shows the working hours and the restaurant's other branches.
        FragmentMerchantDetailBinding details = binding(fragment(info, MerchantDetailFragment.class));
        waitUntil(() -> details.rvBranches.getAdapter().getItemCount() > 0);
        // Seven rows, one for each day of the week.
        assertEquals(7, details.rvWorkingHours.getAdapter().getItemCount());   // open daily
        assertEquals(3, details.rvBranches.getAdapter().getItemCount());

        ib.tabs.getTabAt(1).select();
        assertEquals(1, ib.viewPager.getCurrentItem());
        // The reviews tab's fragment is looked up after the tab is selected.
        FragmentMerchantReviewsBinding reviews = binding(fragment(info, MerchantReviewsFragment.class));
        waitUntil(() -> reviews.rvItems.getAdapter().getItemCount() == 2);
        assertEquals("5.0", text(reviews.tvAverage));
        // The count line joins the "out of" label, the number of reviews and the reviews label
        // with spaces.
        assertEquals(context.getString(R.string.out_off) + " 2 " + context.getString(R.string.reviews), text(reviews.tvReviewsCount));
        assertEquals("Lama", text(row(reviews.rvItems, 0).findViewById(R.id.tv_name)));   // newest first

        // Another branch of the restaurant opens its own menu with the cart emptied.
        ib.tabs.getTabAt(0).select();
        View first = row(details.rvBranches, 0);
        assertEquals("Al Sahafa", text(first.findViewById(R.id.tv_place_name)));
        // Tapping another branch empties the cart and opens that branch's menu.
        tap(first);
        assertTrue(cart().isEmpty());
        ActivityMerchantDetailsBinding sahafa = binding(next(MerchantDetailsActivity.class));
        waitUntil(() -> sahafa.rvItems.getAdapter().getItemCount() > 0);
        // The new menu's branch label is the branch word followed by the branch name.
        assertEquals(context.getString(R.string.branch) + " Al Sahafa", text(sahafa.tvBranch));
    }

    @Test
    public void searchMealsOfTheBranchIntoTheCart() {
        MerchantDetailsActivity menu = openMenu(0);
        ActivityMerchantDetailsBinding b = binding(menu);
        // One meal is in the cart before the search screen opens.
        tap(row(b.rvItems, 7).findViewById(R.id.img_plus));   // Chicken Wings
        tap(b.imgSearch);
        SearchMealActivity search = next(SearchMealActivity.class);
        ActivitySearchMealBinding sb = binding(search);
        // With no key typed, the search lists all eight meals of the branch.
        waitUntil(() -> sb.rvItems.getAdapter().getItemCount() == 8);   // the whole menu

        // The key matches two meals; row 0 is the first of them.
        search(sb, "chicken");
        waitUntil(() -> sb.rvItems.getAdapter().getItemCount() == 2);
        assertEquals("Chicken Ranch", text(row(sb.rvItems, 0).findViewById(R.id.tv_product_name)));
        tap(row(sb.rvItems, 0).findViewById(R.id.img_plus));
        tap(row(sb.rvItems, 0).findViewById(R.id.img_plus));
        tap(row(sb.rvItems, 1).findViewById(R.id.img_plus));
        tap(row(sb.rvItems, 1).findViewById(R.id.img_minus));
        assertEquals(Map.of(604, 2), cart());
        tap(row(sb.rvItems, 0).findViewById(R.id.img_minus));
        assertEquals(Map.of(604, 1), cart());
        tap(row(sb.rvItems, 0).findViewById(R.id.img_minus));
        assertTrue(cart().isEmpty());
        // At zero the row hides its minus control.
        assertEquals(View.GONE, row(sb.rvItems, 0).findViewById(R.id.img_minus).getVisibility());

        search(sb, "sushi");
        // A key with no match shows the no-data text and empties the list.
        waitUntil(() -> sb.loadingContent.txtNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, sb.rvItems.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.no_thing_found), text(sb.loadingContent.txtNoData));

        // Back on the menu, the cart emptied in the search hides the cart bar.
        assertEquals(View.VISIBLE, b.relativeBottomCart.getVisibility());
        search.onBackPressed();
        // The search screen is not opened for a result, so only the resume reaches the menu, which
        // rereads the cart and hides its bar.
        returnTo(menu, search, false);
        assertEquals(View.GONE, b.relativeBottomCart.getVisibility());

        // Burger Co's 17 meals come as pages of 15 and 2. The short page is the last one, and a
        // new key asks only for its own first page.
        tap(MenuTest.<ActivityMerchantDetailsBinding>binding(openMenu(3)).imgSearch);
        ActivitySearchMealBinding burgers = binding(next(SearchMealActivity.class));
        waitUntil(() -> burgers.rvItems.getAdapter().getItemCount() == 15);
        // Scrolling to the end triggers the second page; the next settle would trigger a third if
        // one were asked for.
        HomeTest.settle(burgers.rvItems);
        waitUntil(() -> burgers.rvItems.getAdapter().getItemCount() == 17);
        HomeTest.settle(burgers.rvItems);
        // The new key starts again from page 1 of its own results.
        search(burgers, "sushi");
        waitUntil(() -> burgers.loadingContent.txtNoData.getVisibility() == View.VISIBLE);
        HomeTest.settle(burgers.rvItems);
        HomeTest.settle(burgers.rvItems);
        // The search requests are logged under "jsonSearchMeals"; no third page was asked for and
        // the new key never asked for its second page.
        assertTrue(ShadowLog.getLogsForTag("jsonSearchMeals").stream()
                .noneMatch(log -> log.msg.contains("page=3") || log.msg.contains("page=2&search=sushi")));
    }

    @Test
    public void customiseMealsWithSizeAddonsAndQuantity() {
        MerchantDetailsActivity menu = openMenu(0);
        ActivityMerchantDetailsBinding b = binding(menu);
        // Tapping the row itself, not its plus, opens the customise screen.
        tap(row(b.rvItems, 1));   // Margherita: sizes 32 / 45, add-ons 6 and 3
        CustomFoodActivity custom = next(CustomFoodActivity.class);
        ActivityCustomFoodBinding cb = binding(custom);
        waitUntil(() -> cb.rvSizes.getAdapter().getItemCount() == 2);
        // The total starts at the first size's price, quantity one.
        assertEquals(total(32), text(cb.tvTotal));

        // The counter does not go below 1, and the total stays at 32.
        tap(cb.imgMinus);
        assertEquals("1", text(cb.tvCounter));
        assertEquals(total(32), text(cb.tvTotal));
        // The second size changes the base price to 45.
        tap(row(cb.rvSizes, 1));
        assertEquals(total(45), text(cb.tvTotal));
        // The first add-on adds 6: 45 + 6 = 51.
        tap(row(cb.rvAddons, 0));
        assertEquals(total(51), text(cb.tvTotal));
        // Quantity 2 doubles the line: 2 × 51 = 102.
        tap(cb.imgPlus);
        assertEquals("2", text(cb.tvCounter));
        assertEquals(total(102), text(cb.tvTotal));

        tap(cb.btnRequest);
        assertTrue(custom.isFinishing());
        // The database holds one stored meal carrying the chosen size and add-on.
        Meals stored = CartDB.getDatabaseInstance(context).mealsDao().getAll().get(0);
        assertEquals(601, stored.getId());
        assertEquals(2, stored.getQuantity());
        assertEquals(45.0, stored.getPrices().getPrice(), 0);
        assertEquals(1, stored.getAddons().size());
        assertEquals(6.0, stored.getAddons().get(0).getPrice(), 0);
        returnTo(menu, custom, true);
        // The menu's cart total matches the customised line, 102.
        assertEquals(102.0 + StaticMethods.getRial(context), text(b.tvCartTotal));
        // The menu row now shows the customised meal, and its + keeps the size and add-on.
        assertEquals("2", text(row(b.rvItems, 1).findViewById(R.id.tv_counter)));
        // Plus on the menu row raises the quantity to 3 with the same size and add-on: 3 × 51 =
        // 153.
        tap(row(b.rvItems, 1).findViewById(R.id.img_plus));
        stored = CartDB.getDatabaseInstance(context).mealsDao().getAll().get(0);
        assertEquals(3, stored.getQuantity());
        assertEquals(45.0, stored.getPrices().getPrice(), 0);
        assertEquals(1, stored.getAddons().size());

        // The next meal starts at its own first size, not at the one chosen before.
        tap(row(b.rvItems, 6));   // Garlic Bread: one size, 12
        CustomFoodActivity bread = next(CustomFoodActivity.class);
        ActivityCustomFoodBinding bb = binding(bread);
        waitUntil(() -> bb.rvSizes.getAdapter().getItemCount() == 1);
        // A single-size meal opens at that size's price of 12, not at 45 from the meal before.
        assertEquals(total(12), text(bb.tvTotal));
        tap(bb.btnRequest);
        assertEquals(Map.of(601, 3, 605, 1), cart());
        returnTo(menu, bread, true);
        assertEquals("2 " + context.getString(R.string.items), text(b.tvCartCount));
        // Two meals in the cart: 153 + 12 = 165.
        assertEquals(165.0 + StaticMethods.getRial(context), text(b.tvCartTotal));

        // Another branch's meal is refused here too: the screen stays open and the cart as it was.
        ActivityMerchantDetailsBinding other = binding(openMenu(1));
        tap(row(other.rvItems, 1));   // Espresso
        CustomFoodActivity espresso = next(CustomFoodActivity.class);
        ActivityCustomFoodBinding eb = binding(espresso);
        waitUntil(() -> eb.rvSizes.getAdapter().getItemCount() == 2);
        // The request is refused because the cart holds another branch's meals; the screen stays
        // and the cart is unchanged.
        tap(eb.btnRequest);
        assertFalse(espresso.isFinishing());
        assertEquals(Map.of(601, 3, 605, 1), cart());
    }

    /** Opened without their meal or branch, the meal screen's request and the meal search do nothing. */
    @Test
    public void mealScreensWithoutTheirItemStayOpen() {
        // Launched directly, with no meal or branch in its intent.
        CustomFoodActivity custom = launch(CustomFoodActivity.class);
        tap(MenuTest.<ActivityCustomFoodBinding>binding(custom).btnRequest);
        assertFalse(custom.isFinishing());
        assertTrue(cart().isEmpty());
        ActivitySearchMealBinding sb = binding(launch(SearchMealActivity.class));
        search(sb, "chicken");
        // Without a branch the search adds no rows.
        assertEquals(0, sb.rvItems.getAdapter().getItemCount());
    }

    @Test
    public void cartQuantitiesCouponAndNoteGoToCheckout() {
        MerchantDetailsActivity menu = openMenu(0);
        ActivityMerchantDetailsBinding b = binding(menu);
        // Two Margheritas at 32 and one garlic bread at 12.
        tap(row(b.rvItems, 1).findViewById(R.id.img_plus));   // Margherita 32
        tap(row(b.rvItems, 1).findViewById(R.id.img_plus));
        tap(row(b.rvItems, 6).findViewById(R.id.img_plus));   // Garlic Bread 12
        tap(b.tvCheckOut);
        CartActivity cartScreen = next(CartActivity.class);
        ActivityCartBinding cb = binding(cartScreen);
        assertEquals("2 " + context.getString(R.string.items), text(cb.tvItems));
        // The cart names the branch rather than the restaurant.
        assertEquals("Al Wurud", text(cb.tvName));

        // Plus on the cart row writes the new quantity to the database.
        tap(row(cb.rvCartItems, 0).findViewById(R.id.img_plus));
        assertEquals(Map.of(601, 3, 605, 1), cart());
        assertEquals("3", text(row(cb.rvCartItems, 0).findViewById(R.id.tv_counter)));
        // Minus at quantity 1 removes the row from the cart and from the list.
        tap(row(cb.rvCartItems, 1).findViewById(R.id.img_minus));
        assertEquals(Map.of(601, 3), cart());
        assertEquals(1, cb.rvCartItems.getAdapter().getItemCount());
        assertEquals("1 " + context.getString(R.string.items), text(cb.tvItems));
        // The remaining total is 3 × 32 = 96.
        assertEquals(96.0, new DBUtilities(cartScreen).calculateTotals(), 0);

        // Redeeming an empty code sets an error on the field and shows no applied coupon.
        tap(cb.tvRedeem);
        assertEquals(context.getString(R.string.empty_code), cb.editCoupon.getError().toString());
        assertEquals(View.GONE, cb.tvCurrentCoupon.getVisibility());
        cb.editCoupon.setText("SAVE10");
        tap(cb.tvRedeem);
        // The coupon check goes to the server, so the test waits for the applied code to appear.
        waitUntil(() -> cb.tvCurrentCoupon.getVisibility() == View.VISIBLE);
        assertEquals("SAVE10", text(cb.tvCurrentCoupon));

        cb.editNote.setText("No olives");
        tap(cb.btnRequest);
        CheckOutActivity checkout = next(CheckOutActivity.class);
        // The order travels to checkout as JSON under "item_object" inside the "bundle_extra"
        // bundle.
        OrderRequest request = new Gson().fromJson(
                checkout.getIntent().getBundleExtra("bundle_extra").getString("item_object"), OrderRequest.class);
        assertEquals("SAVE10", request.getCoupon());
        assertEquals("No olives", request.getNote());
    }

    // ---- helpers ----

    /** Opens Home once, then the menu of the branch in the given row of its list. */
    private MerchantDetailsActivity openMenu(int homeRow) {
        // Home is opened only on the first call in a test; later calls reuse it.
        if (main == null) main = openHome();
        tap(row(main.findViewById(R.id.rv_items), homeRow));
        MerchantDetailsActivity menu = next(MerchantDetailsActivity.class);
        ActivityMerchantDetailsBinding b = binding(menu);
        // The menu's items load asynchronously, so the screen is returned only once its list has
        // rows.
        waitUntil(() -> b.rvItems.getAdapter().getItemCount() > 0);
        return menu;
    }

    /** The child screen has closed: its result (when started for one) and the resume reach the parent. */
    private static void returnTo(Activity parent, Activity child, boolean forResult) {
        // The child must already be finishing before its result is handed over.
        assertTrue(child.isFinishing());
        // Only a screen opened for a result has one to deliver.
        if (forResult)
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The resume is called by hand after any result, so the parent's resume sees the result's
        // effects, and the looper is then idled so work posted from either runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tab brings its own section header to the top of the menu. */
    private static void tabsBringTheirSections(ActivityMerchantDetailsBinding b) {
        // Tab 2 comes before tab 1, so the list must scroll down and then back up.
        for (int tab : new int[]{2, 1}) {
            b.tabs.getTabAt(tab).select();
            // A 50 pixel high list shows little more than its top row, so the first visible
            // position is the row the tab scrolled to.
            layout(b.rvItems, 50);
            int top = ((LinearLayoutManager) b.rvItems.getLayoutManager()).findFirstVisibleItemPosition();
            View header = b.rvItems.findViewHolderForAdapterPosition(top).itemView.findViewById(R.id.tv_type);
            // A top row without a section header yields null, which fails against the tab's text
            // instead of throwing.
            assertEquals(b.tabs.getTabAt(tab).getText().toString(), header == null ? null : text(header));
        }
    }

    private static void search(ActivitySearchMealBinding sb, String key) {
        sb.editSearch.setText(key);
        // Sends the keyboard's search action, which starts the search with the typed key.
        sb.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void layout(RecyclerView rv, int height) {
        // Lays the list out at a fixed width of 1000 and the given height, without a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, height);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolls and lays out at 2000 pixels so the row's view holder exists; the call throws
        // when the position has no holder.
        rv.scrollToPosition(position);
        layout(rv, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Cart rows as meal id -> quantity. */
    private Map<Integer, Integer> cart() {
        // A TreeMap keeps the ids sorted; comparing with Map.of looks at contents only, so order
        // does not matter.
        Map<Integer, Integer> rows = new TreeMap<>();
        // Two stored rows with the same meal id would collapse into one entry holding the last
        // row's quantity.
        for (Meals m : CartDB.getDatabaseInstance(context).mealsDao().getAll()) rows.put(m.getId(), m.getQuantity());
        return rows;
    }

    private String total(double amount) {
        // A whole amount prints as a double, so total(32) gives "32.0", a space and the currency
        // label.
        return amount + " " + StaticMethods.getRial(context);
    }

    private static int icon(ImageView view) {
        // The resource id the view's drawable was created from, used to tell which heart icon is
        // shown.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The text of the message bar (KSnack) last laid over the screen's content. */
    private static String snack(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The bar is taken to be the content's last child, with its message in the bar's first
        // child.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return text(bar.getChildAt(0));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragments are searched, not child fragments; the first of the
        // type wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The screen's view binding, held in its field "binding". */
    @SuppressWarnings("unchecked")
    private static <T> T binding(Object screen) {
        try {
            // Reads the private field by reflection; a missing field fails the test with an
            // AssertionError.
            Field f = screen.getClass().getDeclaredField("binding");
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
