// Stands in for the real backend (its database): the in-memory state of the replacement server,
// loaded from seed.json on start and on reset.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Catalogue (read from seed.json) and runtime data (users, tokens, codes, addresses, orders,
 * notifications). Each branch serves its restaurant's menu; there a meal's id is
 * branch id x 100 + its id in the menu, so a meal id names its branch.
 */
public final class State {

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- catalogue, as in seed.json ----

    public static class Named {
        public int id;
        public String name, name_ar;
    }

    public static class Category extends Named {
        public List<String> tags = new ArrayList<>();
        public List<Named> sub_categories;
    }

    public static class Hours {
        /** A day name (Saturday … Friday) or "daily". */
        public String day;
        /** "HH:mm"; a "to" at or before "from" runs past midnight, "24:00" is the end of the day. */
        public String from, to;
    }

    public static class Review {
        public String username, comment, created_at;
        public double rate;
    }

    public static class Price {
        public int id;
        public String name;
        public int calories;
        public double price;
    }

    public static class Addon {
        public int id;
        public String name;
        public double price;
    }

    public static class MenuMeal {
        public int id;
        public String name, name_ar, description, image;
        public int calories;
        public List<Price> prices = new ArrayList<>();
        public List<Addon> addons = new ArrayList<>();
    }

    public static class Classification {
        public String name, name_ar;
        public List<MenuMeal> meals = new ArrayList<>();
    }

    public static class Branch {
        public int id;
        public String name, name_ar, address, cover;
        public double lat, lng;
        public int min_time, max_time, orders_count;
        public List<Hours> hours = new ArrayList<>();
        public List<Review> ratings = new ArrayList<>();
        public transient Restaurant restaurant;
    }

    public static class Restaurant {
        public int id, category_id, sub_category_id;
        public String name, name_ar, image, destination_id;
        public List<Branch> branches = new ArrayList<>();
        public List<Classification> menu = new ArrayList<>();
    }

    public static class Coupon {
        public int id, restaurant_id;
        public String code, type, expires_at;
        public double value;
    }

    public static class Slide {
        public int id, branch_id;
        public String image;
    }

    public static class Seed {
        public double vat_percent, commission_percent, max_distance_km;
        public double[] default_location;
        public Map<String, String> settings;
        /** Page name (e.g. "terms&conditions") → language → HTML. */
        public Map<String, Map<String, String>> pages;
        public List<Named> cities, banks, merchant_types;
        public List<Category> categories;
        public List<Restaurant> restaurants;
        public List<Coupon> coupons;
        public List<Slide> slides;
        public List<User> users;
    }

    // ---- runtime data ----

    public static class User {
        public int id;
        public String name, mobile, email, gender, dob, image, language = "en";
        public double wallet_balance;
        public int notification = 1;
        public Set<Integer> favourites = new LinkedHashSet<>();
    }

    public static class Address {
        public int id, user_id, is_default;
        public String name, address, type;
        public double lat, lng;
    }

    public static class OrderLine {
        public int meal_id, price_id, quantity;
        public String name, size, image;
        public List<Addon> addons = new ArrayList<>();
        /** Line price: (size price + add-ons) x quantity. */
        public double amount;
    }

    public static class Order {
        public int id, user_id, branch_id;
        public String uuid, status = "1", paid_type, payment_id, note, created_at, pick_up_time;
        public boolean paid, rated;
        public int rate;
        public String rate_comment;
        public String coupon_code;
        public double sub_total, discount, tax, total;
        public List<OrderLine> lines = new ArrayList<>();
    }

    public static class Notice {
        public int id, user_id, order_id;
        public String type, created_at;
        /** Message key and its argument, worded in the reader's language when listed. */
        public String key, arg, icon;
        public boolean read;
    }

    public static class JoinRequest {
        public Map<String, String> fields = new HashMap<>();
        public Set<String> files = new HashSet<>();
    }

    public static class Upload {
        public final byte[] bytes;
        public final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public Seed seed;
    public final Map<Integer, Branch> branches = new HashMap<>();
    public final List<User> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Last one-time code per mobile (kept for tests), and the codes not used yet. */
    public final Map<String, String> lastCodes = new HashMap<>(), openCodes = new HashMap<>();
    /** New mobile → user id, for a change of mobile waiting for its code. */
    public final Map<String, Integer> pendingMobiles = new HashMap<>();
    /** Mobiles that passed the code without an account: they may register. */
    public final Set<String> verifiedMobiles = new HashSet<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<JoinRequest> joinRequests = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public int nextId = 1;

    State() {
        reset();
    }

    /** Reloads the seed and drops everything made since. */
    public synchronized void reset() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        branches.clear();
        for (Restaurant r : seed.restaurants)
            for (Branch b : r.branches) {
                b.restaurant = r;
                branches.put(b.id, b);
            }
        users.clear();
        tokens.clear();
        lastCodes.clear();
        openCodes.clear();
        pendingMobiles.clear();
        verifiedMobiles.clear();
        addresses.clear();
        orders.clear();
        notices.clear();
        joinRequests.clear();
        uploads.clear();
        nextId = 1000;
        if (seed.users != null)
            for (User u : seed.users) {
                if (u.favourites == null) u.favourites = new LinkedHashSet<>();
                if (u.language == null) u.language = "en";
                users.add(u);
            }
    }

    public int newId() {
        return nextId++;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    /** The branch a meal id belongs to, and the menu entry it stands for (null if none). */
    public MenuMeal meal(int mealId) {
        Branch b = branches.get(mealId / 100);
        if (b == null) return null;
        for (Classification c : b.restaurant.menu)
            for (MenuMeal m : c.meals) if (m.id == mealId % 100) return m;
        return null;
    }

    public Coupon coupon(String code) {
        for (Coupon c : seed.coupons) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    // ---- derived values ----

    public static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /** Great-circle distance in km, rounded to 2 decimals. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    public static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** The hours that apply on a day, or null when the branch is closed all that day. */
    public static Hours hoursOn(Branch b, DayOfWeek day) {
        String name = day.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
        for (Hours h : b.hours) if (h.day.equalsIgnoreCase(name) || h.day.equalsIgnoreCase("daily")) return h;
        return null;
    }

    /** Open now: within today's hours, or within yesterday's hours that run past midnight. */
    public static boolean isOpen(Branch b, LocalDateTime at) {
        LocalTime t = at.toLocalTime();
        Hours today = hoursOn(b, at.getDayOfWeek());
        if (today != null) {
            int from = minutes(today.from), to = minutes(today.to), now = t.getHour() * 60 + t.getMinute();
            if (to > from ? now >= from && now < to : now >= from) return true;
        }
        Hours yesterday = hoursOn(b, at.getDayOfWeek().minus(1));
        if (yesterday != null) {
            int from = minutes(yesterday.from), to = minutes(yesterday.to), now = t.getHour() * 60 + t.getMinute();
            return to <= from && now < to;
        }
        return false;
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Average of the branch's reviews to one decimal, 0 without any. */
    public static double rate(Branch b) {
        if (b.ratings.isEmpty()) return 0;
        double sum = 0;
        for (Review r : b.ratings) sum += r.rate;
        return Math.round(sum / b.ratings.size() * 10) / 10.0;
    }

    /** Lowest size price on the branch's menu. */
    public static double minPrice(Branch b) {
        double min = Double.MAX_VALUE;
        for (Classification c : b.restaurant.menu)
            for (MenuMeal m : c.meals)
                for (Price p : m.prices) min = Math.min(min, p.price);
        return min == Double.MAX_VALUE ? 0 : min;
    }

    /** Seed count plus the orders placed here. */
    public int ordersCount(Branch b) {
        int n = b.orders_count;
        for (Order o : orders) if (o.branch_id == b.id && o.paid) n++;
        return n;
    }
}
