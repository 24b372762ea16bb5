// Stands in for the real backend's REST API: every endpoint ApiMethods calls, answered with the
// envelope {success, status, message, data} from the server's own state.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Routes a parsed request to its handler. Runs with the State locked. */
final class Api {

    /**
     * Page size for every paged list except the map view of branches, which takes its own perPage
     * (100 when absent).
     */
    private static final int PER_PAGE = 15;
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Order in which branchInfo lists the working days, Saturday first; a day for which
     * State.hoursOn gives null is left out of the list.
     */
    private static final DayOfWeek[] WEEK = {DayOfWeek.SATURDAY, DayOfWeek.SUNDAY, DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY};

    /**
     * The shared state that every handler reads and changes; server is used only for hostUrl when
     * image names are turned into links.
     */
    private final State st;
    private final BackendServer server;

    Api(State st, BackendServer server) {
        this.st = st;
        this.server = server;
    }

    // ---- replies ----

    static final class Reply {
        /**
         * Used both as the HTTP status and as the envelope's "status" field.
         */
        final int http;
        final boolean success;
        /**
         * Selects the message in TEXT; args fill its %s placeholders in the language of the reply.
         */
        final String key;
        final Object[] args;
        final JsonElement data;

        Reply(int http, boolean success, String key, Object[] args, JsonElement data) {
            this.http = http;
            this.success = success;
            this.key = key;
            this.args = args;
            // A missing payload becomes JsonNull, so the envelope always has a "data" key, and
            // serializeNulls writes it as null.
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        /**
         * Builds the envelope in the caller's language. For example, error(422, "required",
         * "name") in English gives success false, status 422, message "The name field is required"
         * and data null. HTML escaping is off, so characters such as < or & stay as they are in
         * the body.
         */
        byte[] body(String lang) {
            JsonObject o = new JsonObject();
            o.addProperty("success", success);
            o.addProperty("status", http);
            o.addProperty("message", text(lang, key, args));
            o.add("data", data);
            return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(o).getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Lets a helper called from inside a handler end the request with a ready error Reply. The
     * handler does not have to check a return value. The super call turns off suppression and
     * stack-trace capture, so throwing one costs little.
     */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Failure(Reply reply) {
            super(reply.key, null, false, false);
            this.reply = reply;
        }
    }

    static Reply ok(String key, JsonElement data, Object... args) {
        return new Reply(200, true, key, args, data);
    }

    static Reply error(int http, String key, Object... args) {
        return new Reply(http, false, key, args, null);
    }

    /**
     * Returns the exception instead of throwing it, so call sites write "throw fail(...)" and the
     * compiler knows that the branch ends there.
     */
    static Failure fail(int http, String key, Object... args) {
        return new Failure(error(http, key, args));
    }

    // ---- routing ----

    Reply handle(BackendServer.Request r) {
        // Numeric segments become {} so that e.g. "GET branch/{}/ratings" names the route.
        StringBuilder route = new StringBuilder(r.method).append(' ');
        // Each path segment of at most nine digits, with an optional minus sign, is kept in ids
        // and written into the route as {}. For example, DELETE with path user, address, 42 gives
        // the key "DELETE user/address/{}" and id 42. A longer number stays literal text, so its
        // route matches no case and the request gets 404; this also keeps Integer.parseInt from
        // overflowing.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < r.path.length; i++) {
            if (i > 0) route.append('/');
            if (r.path[i].matches("-?\\d{1,9}")) {
                ids.add(Integer.parseInt(r.path[i]));
                route.append("{}");
            } else route.append(r.path[i]);
        }
        // Only the first number is used; each route in the switch has at most one {}. A route with
        // no number gets 0.
        int id = ids.isEmpty() ? 0 : ids.get(0);
        String key = route.toString();
        // A token that is not in st.tokens is looked up as user id -1.
        State.User me = r.token == null ? null : st.user(st.tokens.getOrDefault(r.token, -1));
        // All user/ routes need a signed-in user. Logout is matched before the 401 check, so a
        // token whose user cannot be found can still be removed. A logout with no token falls
        // through to the 401.
        if (r.path[0].equals("user")) {
            if (key.equals("POST user/logout") && r.token != null) return logout(r);
            if (me == null) return error(401, "unauthenticated");
        }
        // Routes outside user/ do not need a login. For them, me may be null, and joinUs, home,
        // branches and the JSON builders treat null as a guest.
        switch (key) {
            case "POST login": return login(r);
            case "POST verified_code": return verify(r);
            case "POST register": return register(r);
            case "POST join_us": return joinUs(r, me);
            case "GET cities": return named(st.seed.cities, r);
            case "GET banks": return named(st.seed.banks, r);
            case "GET merchant_types": return named(st.seed.merchant_types, r);
            case "GET home": return home(r, me);
            case "GET settings": return settings();
            case "GET branches": return branches(r, me);
            case "GET branch/{}": return branchDetails(id, r, me);
            case "GET branch/{}/ratings": return branchRatings(id, r, me);
            case "GET branch/{}/info": return branchInfo(id, r, me);
            case "GET branch_meals/{}": return branchMeals(id, r);
            case "GET meal/{}": return meal(id, r, me);
            case "POST check_coupon": return checkCoupon(r);
            case "POST check_order": return checkOrder(r, me);
            case "GET user/profile": return ok("", userJson(me, r));
            case "POST user/update_profile": return updateProfile(r, me);
            case "POST user/update_mobile": return updateMobile(r, me);
            case "POST user/update_language": return updateLanguage(r, me);
            case "POST user/update_notification": return updateNotification(r, me);
            case "GET user/address": return addresses(me);
            case "POST user/address": return addAddress(r, me);
            case "DELETE user/address/{}": return deleteAddress(id, me);
            case "POST user/favorite/{}": return favorite(id, r, me);
            case "GET user/favorites": return favorites(r, me);
            case "POST user/checkout": return checkout(r, me);
            case "POST user/confirm_order/{}": return confirmOrder(id, r, me);
            case "GET user/orders/current": return orders(r, me, true);
            case "GET user/orders/history": return orders(r, me, false);
            case "GET user/order/{}": return ok("", orderJson(ownOrder(id, me), r, me));
            case "POST user/cancel_order/{}": return cancelOrder(id, r, me);
            case "POST user/rate_order/{}": return rateOrder(id, r, me);
            case "GET user/re_order/{}": return reOrder(id, r, me);
            case "GET user/notifications": return notifications(r, me);
            default:
                // Any other GET under page/ is a text page; textPage reads the raw path, not the
                // key with {} in it.
                if (key.startsWith("GET page/")) return textPage(r);
                return error(404, "not_found");
        }
    }

    // ---- account ----

    private Reply login(BackendServer.Request r) {
        // A code is sent to any well-formed number, whether or not an account exists. verify then
        // decides between signing in and letting the number register.
        String mobile = mobile(r);
        sendCode(mobile);
        return ok("code_sent", null);
    }

    /**
     * A missing code or one that does not match gives wrong_code, since get returns null for a
     * mobile with no open code. The code is removed once it matches, so it works only once.
     */
    private Reply verify(BackendServer.Request r) {
        String mobile = mobile(r), code = required(r, "code");
        if (!code.equals(st.openCodes.get(mobile))) throw fail(422, "wrong_code");
        st.openCodes.remove(mobile);
        // A pending mobile change takes priority: the code then proves the new number for the user
        // who asked for it, and that user's mobile is replaced.
        Integer changing = st.pendingMobiles.remove(mobile);
        State.User u = changing != null ? st.user(changing) : st.userByMobile(mobile);
        // An unknown number is only marked as verified and no token is given; register consumes
        // the mark.
        if (u == null) {
            st.verifiedMobiles.add(mobile);
            return ok("verified", null);
        }
        if (changing != null) u.mobile = mobile;
        // Each successful verification adds a new token; tokens issued earlier are not removed
        // here.
        return ok("verified", userJson(u, newToken(u), r));
    }

    private Reply register(BackendServer.Request r) {
        String name = required(r, "name"), gender = oneOf(r, "gender", "male", "female"), mobile = mobile(r);
        // Checked before the verified mark is consumed, so a rejected attempt leaves the mark in
        // place.
        if (st.userByMobile(mobile) != null) throw fail(422, "mobile_taken");
        // remove both tests and consumes the mark, so a second registration for the same number
        // needs a new code.
        if (!st.verifiedMobiles.remove(mobile)) throw fail(422, "not_verified");
        State.User u = new State.User();
        u.id = st.newId();
        u.name = name;
        u.gender = gender;
        u.mobile = mobile;
        // The new account's language is the language of the request that created it.
        u.language = r.lang;
        st.users.add(u);
        return ok("registered", userJson(u, newToken(u), r));
    }

    private Reply logout(BackendServer.Request r) {
        st.tokens.remove(r.token);
        return ok("logged_out", null);
    }

    private Reply updateMobile(BackendServer.Request r, State.User me) {
        String mobile = mobile(r);
        // The number is not changed yet. pendingMobiles maps the new number to this user until
        // verify receives the code. A later request for the same number by another user replaces
        // the entry.
        if (st.userByMobile(mobile) != null) throw fail(422, "mobile_taken");
        st.pendingMobiles.put(mobile, me.id);
        sendCode(mobile);
        return ok("code_sent", null);
    }

    /**
     * Every field is validated before anything is assigned, so a rejected request leaves the
     * profile as it was. dob must be an ISO date such as 1990-05-31.
     */
    private Reply updateProfile(BackendServer.Request r, State.User me) {
        String name = required(r, "name"), email = r.param("email"), dob = r.param("dob"), gender = r.param("gender");
        if (!blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "invalid", "email");
        if (!blank(dob)) {
            try {
                LocalDate.parse(dob);
            } catch (RuntimeException e) {
                throw fail(422, "invalid", "dob");
            }
        }
        if (!blank(gender) && !gender.equals("male") && !gender.equals("female")) throw fail(422, "invalid", "gender");
        me.name = name;
        // A blank email or dob clears the stored value, but a blank gender keeps the old one.
        me.email = blank(email) ? null : email;
        me.dob = blank(dob) ? null : dob;
        if (!blank(gender)) me.gender = gender;
        State.Upload img = r.files.get("image");
        // An image is stored only when the upload has bytes; otherwise the current image stays.
        if (img != null && img.bytes.length > 0) me.image = store("user" + me.id, img);
        return ok("profile_updated", userJson(me, r));
    }

    private Reply updateLanguage(BackendServer.Request r, State.User me) {
        me.language = oneOf(r, "language", "ar", "en");
        return ok("saved", null);
    }

    private Reply updateNotification(BackendServer.Request r, State.User me) {
        // oneOf allows only "0" or "1", so parseInt cannot fail here.
        me.notification = Integer.parseInt(oneOf(r, "notification", "0", "1"));
        return ok("saved", null);
    }

    /**
     * Guests may send this request; user_id is added only when a user is signed in. Every value is
     * stored as a string.
     */
    private Reply joinUs(BackendServer.Request r, State.User me) {
        State.JoinRequest j = new State.JoinRequest();
        for (String f : new String[]{"name", "mobile", "merchant_name", "gender", "id_no", "comm_registration_no", "i_ban", "swift_code"})
            j.fields.put(f, required(r, f));
        String email = r.param("email");
        if (!blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "invalid", "email");
        j.fields.put("email", email);
        // city_id, merchant_type_id and bank_id must be non-zero ids present in the seed lists;
        // otherwise the request fails with "required" or "invalid".
        j.fields.put("city_id", "" + existing(r, "city_id", st.seed.cities));
        j.fields.put("merchant_type_id", "" + existing(r, "merchant_type_id", st.seed.merchant_types));
        j.fields.put("bank_id", "" + existing(r, "bank_id", st.seed.banks));
        j.fields.put("lat", "" + number(r, "lat"));
        j.fields.put("lng", "" + number(r, "lng"));
        if (me != null) j.fields.put("user_id", "" + me.id);
        // n is the 1-based position this request will take in joinRequests, used only to prefix
        // its stored file names; uploads with no bytes are skipped.
        int n = st.joinRequests.size() + 1;
        for (Map.Entry<String, State.Upload> f : r.files.entrySet())
            if (f.getValue().bytes.length > 0) j.files.add(store("join" + n + "_" + f.getKey(), f.getValue()));
        st.joinRequests.add(j);
        return ok("join_sent", null);
    }

    // ---- catalogue ----

    private Reply named(List<State.Named> list, BackendServer.Request r) {
        JsonArray a = new JsonArray();
        for (State.Named n : list) a.add(obj("id", n.id, "name", name(n.name, n.name_ar, r)));
        return ok("", a);
    }

    private Reply home(BackendServer.Request r, State.User me) {
        JsonArray slides = new JsonArray(), cats = new JsonArray();
        for (State.Slide s : st.seed.slides) {
            State.Branch b = st.branches.get(s.branch_id);
            // A slide whose branch id is not in st.branches is still listed, with branch null.
            slides.add(obj("id", s.id, "image", url(s.image), "branch", b == null ? null : branchJson(b, r, me)));
        }
        for (State.Category c : st.seed.categories) {
            // A category with no sub-category list sends null. An empty list sends []. A non-empty
            // list gets a first entry "All" with id 0 ahead of the real ones.
            JsonArray subs = null;
            if (c.sub_categories != null) {
                subs = new JsonArray();
                // The app reads the first sub-category as the whole category.
                if (!c.sub_categories.isEmpty()) subs.add(obj("id", 0, "name", name("All", "الكل", r)));
                for (State.Named s : c.sub_categories) subs.add(obj("id", s.id, "name", name(s.name, s.name_ar, r)));
            }
            cats.add(obj("id", c.id, "name", name(c.name, c.name_ar, r), "tags", c.tags, "sub_categories", subs));
        }
        return ok("", obj("slides", slides, "categories", cats));
    }

    private Reply settings() {
        JsonObject o = new JsonObject();
        // Each seed setting is sent as a string property under its own key.
        for (Map.Entry<String, String> e : st.seed.settings.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return ok("", o);
    }

    private Reply textPage(BackendServer.Request r) {
        // The page name is the path after "page/"; for example, GET page/terms looks up "terms".
        // Content is in the request language if the page has it, else in English.
        Map<String, String> page = st.seed.pages.get(String.join("/", r.path).substring("page/".length()));
        if (page == null) return error(404, "not_found");
        return ok("", obj("content", page.containsKey(r.lang) ? page.get(r.lang) : page.get("en")));
    }

    private Reply branches(BackendServer.Request r, State.User me) {
        double[] at = origin(r, me);
        // Branches are filtered by distance only when the query itself has a parsable lat and lng.
        // Without them, the fallback origin from origin() is used only for sorting and for the
        // reported distance.
        boolean located = parse(r.query.get("lat")) != null && parse(r.query.get("lng")) != null;
        // A missing category_id or sub_category_id becomes 0, which means no filter; a non-numeric
        // one fails with 422 through integer().
        int category = integer(r.query.get("category_id")), sub = integer(r.query.get("sub_category_id"));
        String search = lower(r.query.get("search")), sort = r.query.get("filter");
        List<State.Branch> list = new ArrayList<>();
        for (State.Branch b : st.branches.values()) {
            if (located && State.distance(at[0], at[1], b.lat, b.lng) > st.seed.max_distance_km) continue;
            if (category != 0 && b.restaurant.category_id != category) continue;
            if (sub != 0 && b.restaurant.sub_category_id != sub) continue;
            if (!search.isEmpty() && !matches(b, search)) continue;
            list.add(b);
        }
        Comparator<State.Branch> byDistance = Comparator.comparingDouble(b -> State.distance(at[0], at[1], b.lat, b.lng));
        Comparator<State.Branch> order = byDistance;
        // The filter value chooses the order: orders puts most orders first, rating puts highest
        // rate first, a-z sorts by displayed name, and price puts lowest minPrice first. Each one
        // breaks ties by distance; any other value, or none, sorts by distance alone. Negating a
        // value turns the ascending comparator into a descending one.
        if ("orders".equals(sort)) order = Comparator.comparingInt((State.Branch b) -> -st.ordersCount(b)).thenComparing(byDistance);
        else if ("rating".equals(sort)) order = Comparator.comparingDouble((State.Branch b) -> -State.rate(b)).thenComparing(byDistance);
        else if ("a-z".equals(sort)) order = Comparator.comparing((State.Branch b) -> displayName(b, r).toLowerCase(Locale.ROOT)).thenComparing(byDistance);
        else if ("price".equals(sort)) order = Comparator.comparingDouble(State::minPrice).thenComparing(byDistance);
        list.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (State.Branch b : list) items.add(branchJson(b, r, me));
        // map=1 returns only the first page of perPage items (at least 1), so one call can fill a
        // map; the page parameter is ignored.
        if ("1".equals(r.query.get("map"))) {
            int per = Math.max(1, integer(r.query.getOrDefault("perPage", "100")));
            return ok("", paged(items, 1, per));
        }
        return ok("", paged(items, page(r), PER_PAGE));
    }

    /**
     * Matching is a case-insensitive substring test against both names of the restaurant and the
     * branch, and against the names and tags of its category and the names of its sub-category.
     * search arrives already trimmed and lower-cased by lower().
     */
    private boolean matches(State.Branch b, String search) {
        State.Restaurant res = b.restaurant;
        StringBuilder text = new StringBuilder().append(res.name).append(' ').append(res.name_ar).append(' ')
                .append(b.name).append(' ').append(b.name_ar);
        for (State.Category c : st.seed.categories) {
            if (c.id != res.category_id) continue;
            text.append(' ').append(c.name).append(' ').append(c.name_ar).append(' ').append(String.join(" ", c.tags));
            if (c.sub_categories != null)
                for (State.Named s : c.sub_categories)
                    if (s.id == res.sub_category_id) text.append(' ').append(s.name).append(' ').append(s.name_ar);
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(search);
    }

    private Reply branchDetails(int id, BackendServer.Request r, State.User me) {
        State.Branch b = branch(id);
        JsonArray classes = new JsonArray();
        // Meals keep their menu grouping by classification; mealJson gives each one the composite
        // id branch * 100 + meal.
        for (State.Classification c : b.restaurant.menu) {
            JsonArray meals = new JsonArray();
            for (State.MenuMeal m : c.meals) meals.add(mealJson(b, m, r));
            classes.add(obj("name", name(c.name, c.name_ar, r), "meals", meals));
        }
        return ok("", obj("branch", branchJson(b, r, me), "classifications", classes));
    }

    private Reply branchRatings(int id, BackendServer.Request r, State.User me) {
        State.Branch b = branch(id);
        JsonArray a = new JsonArray();
        List<State.Review> reviews = new ArrayList<>(b.ratings);
        // Newest first, comparing created_at as strings, so the order is that of the text
        // State.now writes.
        reviews.sort(Comparator.comparing((State.Review v) -> v.created_at).reversed());
        for (State.Review v : reviews)
            a.add(obj("username", v.username, "comment", v.comment, "rate", v.rate, "created_at", v.created_at));
        return ok("", obj("branch", branchJson(b, r, me), "ratings", a));
    }

    private Reply branchInfo(int id, BackendServer.Request r, State.User me) {
        State.Branch b = branch(id);
        JsonArray others = new JsonArray(), hours = new JsonArray();
        for (State.Branch o : b.restaurant.branches) others.add(branchJson(o, r, me));
        for (DayOfWeek d : WEEK) {
            State.Hours h = State.hoursOn(b, d);
            // Day names are localised with new Locale(r.lang); days with no hours are skipped, as
            // in WEEK.
            if (h != null) hours.add(obj("name", d.getDisplayName(java.time.format.TextStyle.FULL, new Locale(r.lang)), "from", h.from, "to", h.to));
        }
        return ok("", obj("branch", branchJson(b, r, me), "branches", others, "work_hors", hours));
    }

    private Reply branchMeals(int id, BackendServer.Request r) {
        State.Branch b = branch(id);
        String search = lower(r.query.get("search"));
        List<JsonElement> items = new ArrayList<>();
        // Meals from all classifications form one list, matched on both names, then paged like the
        // other lists.
        for (State.Classification c : b.restaurant.menu)
            for (State.MenuMeal m : c.meals)
                if (search.isEmpty() || (m.name + " " + m.name_ar).toLowerCase(Locale.ROOT).contains(search))
                    items.add(mealJson(b, m, r));
        return ok("", paged(items, page(r), PER_PAGE));
    }

    private Reply meal(int id, BackendServer.Request r, State.User me) {
        State.MenuMeal m = st.meal(id);
        if (m == null) return error(404, "not_found");
        // The branch is id / 100, matching the composite ids that mealJson and mealDetailsJson
        // write; for example, 1203 gives branch 12.
        return ok("", mealDetailsJson(st.branches.get(id / 100), m, null, r, me));
    }

    // ---- addresses and favourites ----

    private Reply addresses(State.User me) {
        JsonArray a = new JsonArray();
        for (State.Address ad : st.addresses) if (ad.user_id == me.id) a.add(addressJson(ad));
        return ok("", a);
    }

    private Reply addAddress(BackendServer.Request r, State.User me) {
        State.Address ad = new State.Address();
        ad.name = required(r, "name");
        ad.address = required(r, "address");
        ad.type = oneOf(r, "type", "home", "work", "other");
        ad.lat = number(r, "lat");
        ad.lng = number(r, "lng");
        ad.id = st.newId();
        ad.user_id = me.id;
        // A user's first address becomes the default (1); each later one is 0, because the loop
        // finds an existing address of the same user.
        ad.is_default = 1;
        for (State.Address o : st.addresses) if (o.user_id == me.id) ad.is_default = 0;
        st.addresses.add(ad);
        return ok("address_added", addressJson(ad));
    }

    private Reply deleteAddress(int id, State.User me) {
        State.Address found = null;
        // Only an address of the caller matches; anyone else's id gives 404.
        for (State.Address ad : st.addresses) if (ad.id == id && ad.user_id == me.id) found = ad;
        if (found == null) return error(404, "not_found");
        st.addresses.remove(found);
        // When the default address is deleted, the earliest remaining address of the same user
        // becomes the default, so a user who still has addresses keeps one default.
        if (found.is_default == 1)
            for (State.Address ad : st.addresses)
                if (ad.user_id == me.id) {
                    ad.is_default = 1;
                    break;
                }
        return ok("address_deleted", addressJson(found));
    }

    private Reply favorite(int id, BackendServer.Request r, State.User me) {
        State.Branch b = branch(id);
        // Toggles: when add reports no change, the branch was already a favourite and is removed
        // instead. The reply's favorited flag shows the new state.
        boolean added = me.favourites.add(b.id);
        if (!added) me.favourites.remove(b.id);
        return ok(added ? "fav_added" : "fav_removed", branchJson(b, r, me));
    }

    private Reply favorites(BackendServer.Request r, State.User me) {
        List<JsonElement> items = new ArrayList<>();
        for (Integer id : me.favourites) {
            State.Branch b = st.branches.get(id);
            // Inserting at index 0 reverses the iteration order of favourites. Ids of branches
            // that no longer exist are dropped.
            if (b != null) items.add(0, branchJson(b, r, me));
        }
        return ok("", paged(items, page(r), PER_PAGE));
    }

    // ---- cart, coupons, orders ----

    /** A priced cart built from the posted meals[i][...] fields. */
    private static final class Cart {
        /**
         * Filled only by price(): the branch from branch_id, the coupon if one was sent, the
         * priced lines and the four totals.
         */
        State.Branch branch;
        State.Coupon coupon;
        List<State.OrderLine> lines = new ArrayList<>();
        double subTotal, discount, tax, total;
    }

    private Reply checkCoupon(BackendServer.Request r) {
        State.Branch b = branch(integer(required(r, "branch_id")));
        State.Coupon c = validCoupon(required(r, "coupon"), b);
        // No cart exists here, so amount is the coupon's face value, not the discount a cart would
        // get.
        return ok("coupon_ok", couponJson(c, c.value));
    }

    private State.Coupon validCoupon(String code, State.Branch b) {
        State.Coupon c = st.coupon(code.trim());
        if (c == null) throw fail(422, "coupon_invalid");
        // expires_at is parsed with State.DATE and compared with the server's local time; a null
        // expiry never expires.
        if (c.expires_at != null && LocalDateTime.parse(c.expires_at, State.DATE).isBefore(LocalDateTime.now()))
            throw fail(422, "coupon_expired");
        // A restaurant_id of 0 makes the coupon valid at every restaurant.
        if (c.restaurant_id != 0 && c.restaurant_id != b.restaurant.id) throw fail(422, "coupon_branch");
        return c;
    }

    private Cart price(BackendServer.Request r) {
        Cart cart = new Cart();
        cart.branch = branch(integer(required(r, "branch_id")));
        // Lines are read as meals[0], meals[1] and so on, stopping at the first index whose [id]
        // field is missing, so a gap ends the cart there. Only r.form is read, not the query.
        for (int i = 0; r.form.containsKey("meals[" + i + "][id]"); i++) {
            String k = "meals[" + i + "]";
            int mealId = integer(r.form.get(k + "[id]"));
            State.MenuMeal m = st.meal(mealId);
            // Each meal must belong to the cart's branch, which is tested through the composite id
            // / 100.
            if (m == null || mealId / 100 != cart.branch.id) throw fail(422, "meal_invalid");
            State.OrderLine line = new State.OrderLine();
            line.meal_id = mealId;
            line.name = m.name;
            line.image = m.image;
            line.quantity = integer(r.form.get(k + "[quantity]"));
            if (line.quantity < 1) throw fail(422, "invalid", "quantity");
            int priceId = integer(r.form.get(k + "[price]"));
            State.Price size = null;
            for (State.Price p : m.prices) if (p.id == priceId) size = p;
            if (size == null) throw fail(422, "meal_invalid");
            line.price_id = size.id;
            line.size = size.name;
            double unit = size.price;
            String addons = r.form.get(k + "[addon]");
            if (addons != null)
                for (String a : addons.split(",")) {
                    if (a.trim().isEmpty()) continue;
                    State.Addon found = null;
                    for (State.Addon ad : m.addons) if (ad.id == integer(a.trim())) found = ad;
                    if (found == null) throw fail(422, "meal_invalid");
                    line.addons.add(found);
                    unit += found.price;
                }
            // For example, a size at 20.00 with addons at 3.00 and 2.00 and quantity 2 gives a
            // unit price of 25.00 and an amount of 50.00.
            line.amount = State.round(unit * line.quantity);
            cart.subTotal += line.amount;
            cart.lines.add(line);
        }
        if (cart.lines.isEmpty()) throw fail(422, "cart_empty");
        cart.subTotal = State.round(cart.subTotal);
        String code = r.form.get("coupon");
        // A blank coupon field, or the literal text null, means no coupon.
        if (!blank(code) && !code.equals("null")) {
            cart.coupon = validCoupon(code, cart.branch);
            // A percent coupon takes that share of the sub total; any other type is a fixed amount
            // capped at the sub total, so the total before tax never goes below 0.
            cart.discount = State.round("percent".equals(cart.coupon.type)
                    ? cart.subTotal * cart.coupon.value / 100 : Math.min(cart.coupon.value, cart.subTotal));
        }
        // VAT is charged after the discount. For example, a sub total of 50.00 with a 10 percent
        // coupon gives a discount of 5.00, and at vat_percent 15 the tax is 6.75 and the total
        // 51.75.
        cart.tax = State.round((cart.subTotal - cart.discount) * st.seed.vat_percent / 100);
        cart.total = State.round(cart.subTotal - cart.discount + cart.tax);
        return cart;
    }

    /**
     * A quote only: nothing is stored. Guests may ask, and get a wallet_balance of 0.
     */
    private Reply checkOrder(BackendServer.Request r, State.User me) {
        Cart c = price(r);
        return ok("", obj("sub_total", c.subTotal, "discount", c.discount, "tax", c.tax, "total", c.total,
                "vat_percent", st.seed.vat_percent, "wallet_balance", me == null ? 0.0 : State.round(me.wallet_balance),
                "coupon", c.coupon == null ? null : couponJson(c.coupon, c.discount),
                "destination_id", c.branch.restaurant.destination_id,
                "destination_coast", State.round(c.total * (100 - st.seed.commission_percent) / 100)));
    }

    private Reply checkout(BackendServer.Request r, State.User me) {
        Cart c = price(r);
        String paid = oneOf(r, "paid_type", "wallet", "visa");
        String pickUp = r.form.get("pick_up_time");
        // With no pick-up time, one is set min_time minutes from now in State.DATE format; a given
        // time must parse with that same format.
        if (blank(pickUp) || pickUp.equals("null"))
            pickUp = LocalDateTime.now().plusMinutes(c.branch.min_time).format(State.DATE);
        else {
            try {
                LocalDateTime.parse(pickUp, State.DATE);
            } catch (RuntimeException e) {
                throw fail(422, "invalid", "pick_up_time");
            }
        }
        // Pricing and pick-up checks run before the wallet is touched, so a rejected request
        // leaves the balance unchanged. The 1e-9 absorbs floating-point error when the balance
        // equals the total.
        if (paid.equals("wallet")) {
            if (me.wallet_balance + 1e-9 < c.total) throw fail(422, "wallet_short");
            me.wallet_balance = State.round(me.wallet_balance - c.total);
        }
        State.Order o = new State.Order();
        o.id = st.newId();
        o.uuid = "AD" + o.id;
        o.user_id = me.id;
        o.branch_id = c.branch.id;
        o.paid_type = paid;
        // Wallet orders are paid at once. Card orders stay unpaid until confirm_order, and the
        // order lists leave them out until then.
        o.paid = paid.equals("wallet");
        String note = r.form.get("note");
        o.note = blank(note) || note.equals("null") ? null : note;
        o.created_at = State.now();
        o.pick_up_time = pickUp;
        o.coupon_code = c.coupon == null ? null : c.coupon.code;
        o.sub_total = c.subTotal;
        o.discount = c.discount;
        o.tax = c.tax;
        o.total = c.total;
        o.lines = c.lines;
        st.orders.add(o);
        return ok(o.paid ? "order_placed" : "pay_to_place", orderJson(o, r, me));
    }

    private Reply confirmOrder(int id, BackendServer.Request r, State.User me) {
        State.Order o = ownOrder(id, me);
        // payment_id is required before the paid check, so a request without it fails with
        // "required" even for a paid order.
        String paymentId = required(r, "payment_id");
        if (o.paid) throw fail(422, "already_paid");
        // Only an unpaid card order in status "1" can be confirmed; the given payment_id is stored
        // as sent.
        if (!"visa".equals(o.paid_type) || !o.status.equals("1")) throw fail(422, "cannot_pay");
        o.paid = true;
        o.payment_id = paymentId;
        return ok("order_placed", orderJson(o, r, me));
    }

    private Reply orders(BackendServer.Request r, State.User me, boolean current) {
        String search = lower(r.query.get("search"));
        List<JsonElement> items = new ArrayList<>();
        // Walking the list backwards returns the newest orders first.
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            State.Order o = st.orders.get(i);
            if (o.user_id != me.id || !o.paid) continue;
            // Current means status 1, 2 or 3; history holds every other status, which are 4 and 5
            // as set by changeStatus.
            if (current != (o.status.equals("1") || o.status.equals("2") || o.status.equals("3"))) continue;
            State.Branch b = st.branches.get(o.branch_id);
            String text = (o.uuid + " " + b.name + " " + b.name_ar + " " + b.restaurant.name + " " + b.restaurant.name_ar).toLowerCase(Locale.ROOT);
            if (!search.isEmpty() && !text.contains(search)) continue;
            items.add(orderJson(o, r, me));
        }
        return ok("", paged(items, page(r), PER_PAGE));
    }

    private Reply cancelOrder(int id, BackendServer.Request r, State.User me) {
        State.Order o = ownOrder(id, me);
        // Only status "1" can be cancelled; changeStatus then refunds an order paid from the
        // wallet and notifies the user.
        if (!o.status.equals("1")) throw fail(422, "cannot_cancel");
        changeStatus(o, "5");
        return ok("order_cancelled", orderJson(o, r, me));
    }

    private Reply rateOrder(int id, BackendServer.Request r, State.User me) {
        State.Order o = ownOrder(id, me);
        // Only a completed (4) or cancelled (5) order can be rated, and only once, with a rate
        // from 1 to 5.
        if (!o.status.equals("4") && !o.status.equals("5")) throw fail(422, "cannot_rate");
        if (o.rated) throw fail(422, "already_rated");
        int rate = integer(required(r, "rate"));
        if (rate < 1 || rate > 5) throw fail(422, "invalid", "rate");
        String comment = r.param("comment");
        o.rated = true;
        o.rate = rate;
        o.rate_comment = comment;
        State.Review v = new State.Review();
        v.username = me.name;
        // The branch review gets an empty comment when none was sent; the order keeps null in
        // rate_comment.
        v.comment = comment == null ? "" : comment;
        v.rate = rate;
        v.created_at = State.now();
        st.branches.get(o.branch_id).ratings.add(v);
        return ok("rated", null);
    }

    private Reply reOrder(int id, BackendServer.Request r, State.User me) {
        State.Order o = ownOrder(id, me);
        State.Branch b = st.branches.get(o.branch_id);
        JsonArray a = new JsonArray();
        // Each line becomes its meal's details with the size ordered earlier and its quantity.
        // Addons are not carried over. Lines whose meal or size no longer exists are skipped, and
        // if none is left the request fails.
        for (State.OrderLine line : o.lines) {
            State.MenuMeal m = st.meal(line.meal_id);
            if (m == null) continue;
            State.Price size = null;
            for (State.Price p : m.prices) if (p.id == line.price_id) size = p;
            if (size == null) continue;
            JsonObject d = mealDetailsJson(b, m, size, r, me);
            d.addProperty("quantity", line.quantity);
            a.add(d);
        }
        if (a.size() == 0) throw fail(422, "reorder_empty");
        return ok("reorder", a);
    }

    private Reply notifications(BackendServer.Request r, State.User me) {
        List<State.Notice> mine = new ArrayList<>();
        // Inserting at index 0 puts the newest notice first.
        for (State.Notice n : st.notices) if (n.user_id == me.id) mine.add(0, n);
        List<JsonElement> items = new ArrayList<>();
        int page = page(r), from = (page - 1) * PER_PAGE;
        for (int i = 0; i < mine.size(); i++) {
            State.Notice n = mine.get(i);
            // A wallet notice gets the title "Wallet"; any other notice gets "Order" followed by
            // its arg. Its message is the text for its key with the same arg.
            items.add(obj("id", n.id, "type", n.type, "title", text(r.lang, n.type.equals("AddNewBalance") ? "n_wallet" : "n_title", n.arg),
                    "message", text(r.lang, n.key, n.arg), "icon", url(n.icon), "created_at", n.created_at,
                    "others", obj("id", n.order_id), "read", n.read));
            // Only the notices on the requested page are marked read, such as indices 15 to 29 for
            // page 2. This happens after their JSON is built, so this reply still shows them as
            // unread.
            if (i >= from && i < from + PER_PAGE) n.read = true;
        }
        return ok("", paged(items, page, PER_PAGE));
    }

    /** Order status change by the merchant side or by the user's cancel; notifies the user. */
    void changeStatus(State.Order o, String status) {
        if (o == null) throw new IllegalArgumentException("no such order");
        String type;
        switch (status) {
            case "2": type = "AcceptOrder"; break;
            case "3": type = "ReadyOrder"; break;
            case "4": type = "CompleteOrder"; break;
            case "5": type = "CancelOrder"; break;
            // Any status other than "2" to "5" throws IllegalArgumentException, not a Failure, so
            // it carries no ready reply.
            default: throw new IllegalArgumentException("status must be 2..5: " + status);
        }
        // Only a cancelled order that was paid from the wallet is refunded, by its full total; a
        // card payment is not returned here.
        if (status.equals("5") && o.paid && "wallet".equals(o.paid_type)) {
            State.User u = st.user(o.user_id);
            u.wallet_balance = State.round(u.wallet_balance + o.total);
        }
        o.status = status;
        // The notice text is n_<status> with the order's uuid, for example n_3 gives "Your order
        // AD57 is ready for pick-up"; its icon is the restaurant's image.
        State.Notice n = notice(o.user_id, type, "n_" + status, o.uuid);
        n.order_id = o.id;
        n.icon = st.branches.get(o.branch_id).restaurant.image;
    }

    void credit(State.User u, double amount) {
        if (u == null) throw new IllegalArgumentException("no such user");
        u.wallet_balance = State.round(u.wallet_balance + amount);
        // The amount is formatted with two decimals, so a credit of 25 gives the message "25.00
        // SAR were added to your wallet".
        notice(u.id, "AddNewBalance", "n_balance", String.format(Locale.ROOT, "%.2f", amount)).icon = "wallet.png";
    }

    private State.Notice notice(int userId, String type, String key, String arg) {
        State.Notice n = new State.Notice();
        n.id = st.newId();
        n.user_id = userId;
        n.type = type;
        n.key = key;
        n.arg = arg;
        n.created_at = State.now();
        st.notices.add(n);
        return n;
    }

    // ---- JSON of the models (keys as the app's model fields) ----

    private JsonObject userJson(State.User u, BackendServer.Request r) {
        return userJson(u, r.token, r);
    }

    /**
     * The token is the one given, or the request's own token. The unread count covers all of this
     * user's unread notices, not just one page.
     */
    private JsonObject userJson(State.User u, String token, BackendServer.Request r) {
        int unread = 0;
        for (State.Notice n : st.notices) if (n.user_id == u.id && !n.read) unread++;
        return obj("id", u.id, "name", u.name, "mobile", u.mobile, "email", u.email, "gender", u.gender, "dob", u.dob,
                "image", u.image == null ? null : url(u.image), "access_token", token,
                "wallet_balance", State.round(u.wallet_balance), "unread_notifications", unread,
                "notification", u.notification, "language", u.language);
    }

    private JsonObject branchJson(State.Branch b, BackendServer.Request r, State.User me) {
        // distance, open and work_hour_today depend on the request's origin and on the server's
        // current local time, so the same branch can serialise differently between calls.
        double[] at = origin(r, me);
        State.Restaurant res = b.restaurant;
        JsonObject sub = null;
        // sub_category is set only when the restaurant's category lists a sub-category with the
        // restaurant's sub_category_id; otherwise it is null.
        for (State.Category c : st.seed.categories)
            if (c.id == res.category_id && c.sub_categories != null)
                for (State.Named s : c.sub_categories)
                    if (s.id == res.sub_category_id) sub = obj("id", s.id, "name", name(s.name, s.name_ar, r));
        LocalDateTime now = LocalDateTime.now();
        State.Hours today = State.hoursOn(b, now.getDayOfWeek());
        return obj("id", b.id, "name", name(b.name, b.name_ar, r), "address", b.address, "lat", b.lat, "lng", b.lng,
                "distance", State.distance(at[0], at[1], b.lat, b.lng), "rate", State.rate(b),
                "min_price", State.minPrice(b), "min_time", b.min_time, "max_time", b.max_time,
                "open", State.isOpen(b, now), "favorited", me != null && me.favourites.contains(b.id),
                "cover", url(b.cover), "work_hour_today", today == null ? null : today.from + " - " + today.to,
                "orders_count", st.ordersCount(b),
                "restaurant", obj("id", res.id, "name", name(res.name, res.name_ar, r), "image", url(res.image)),
                "sub_category", sub);
    }

    private String displayName(State.Branch b, BackendServer.Request r) {
        return name(b.restaurant.name, b.restaurant.name_ar, r) + " " + name(b.name, b.name_ar, r);
    }

    /** A menu item as the Meals model reads it: "prices" is the default (first) size. */
    private JsonObject mealJson(State.Branch b, State.MenuMeal m, BackendServer.Request r) {
        // The composite id is branch * 100 + meal; for example, branch 12, meal 3 gives 1203. It
        // decodes back through id / 100 only while meal ids stay below 100. Each meal needs at
        // least one price for prices.get(0).
        return obj("id", b.id * 100 + m.id, "name", name(m.name, m.name_ar, r), "image", url(m.image),
                "calories", m.calories, "description", m.description, "prices", priceJson(m.prices.get(0)));
    }

    /** MealsDetails: all sizes and add-ons, the chosen (or default) size as "price", and the branch. */
    private JsonObject mealDetailsJson(State.Branch b, State.MenuMeal m, State.Price chosen, BackendServer.Request r, State.User me) {
        JsonArray prices = new JsonArray(), addons = new JsonArray();
        for (State.Price p : m.prices) prices.add(priceJson(p));
        for (State.Addon a : m.addons) addons.add(obj("id", a.id, "name", a.name, "price", a.price));
        return obj("id", b.id * 100 + m.id, "name", name(m.name, m.name_ar, r), "image", url(m.image),
                "description", m.description, "calories", m.calories,
                "price", priceJson(chosen != null ? chosen : m.prices.get(0)), "prices", prices, "addons", addons,
                "branch", branchJson(b, r, me));
    }

    private static JsonObject priceJson(State.Price p) {
        return obj("id", p.id, "name", p.name, "calories", p.calories, "price", p.price);
    }

    private static JsonObject couponJson(State.Coupon c, double amount) {
        return obj("id", c.id, "code", c.code, "type", c.type, "value", c.value, "amount", amount, "expires_at", c.expires_at);
    }

    private static JsonObject addressJson(State.Address a) {
        return obj("id", a.id, "name", a.name, "address", a.address, "lat", a.lat, "lng", a.lng, "type", a.type,
                "is_default", a.is_default);
    }

    /**
     * pick_up_items is the sum of line quantities, sent as a string. "amount" carries the sub
     * total.
     */
    private JsonObject orderJson(State.Order o, BackendServer.Request r, State.User me) {
        JsonArray meals = new JsonArray();
        int items = 0;
        for (State.OrderLine l : o.lines) {
            List<String> addons = new ArrayList<>();
            for (State.Addon a : l.addons) addons.add(a.name);
            meals.add(obj("id", l.meal_id, "name", l.name, "size", l.size, "addons", addons, "quantity", l.quantity,
                    "amount", l.amount, "image", url(l.image)));
            items += l.quantity;
        }
        // The coupon is looked up again by its stored code, but its amount is the discount
        // recorded on the order.
        State.Coupon c = o.coupon_code == null ? null : st.coupon(o.coupon_code);
        return obj("id", o.id, "uuid", o.uuid, "status", o.status, "status_name", text(r.lang, "status_" + o.status),
                "created_at", o.created_at, "pick_up_time", o.pick_up_time, "pick_up_items", String.valueOf(items),
                "note", o.note, "rated", o.rated, "rate", o.rate, "paid_type", o.paid_type, "paid", o.paid,
                "coupon", c == null ? null : couponJson(c, o.discount), "amount", o.sub_total, "discount", o.discount,
                "tax", o.tax, "total", o.total, "branch", branchJson(st.branches.get(o.branch_id), r, me), "meals", meals);
    }

    /**
     * Slices all into one page. For example, 31 items with per 15: page 3 holds only index 30, and
     * last_page is 3. A page past the end gives an empty items array but still reports that page.
     * last_page is at least 1, even for an empty list.
     */
    private static JsonObject paged(List<JsonElement> all, int page, int per) {
        JsonArray items = new JsonArray();
        int from = (page - 1) * per;
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + per); i++) items.add(all.get(i));
        return obj("items", items, "current_page", page, "last_page", Math.max(1, (all.size() + per - 1) / per),
                "per_page", per, "total", all.size());
    }

    /** obj("key", value, ...) with String, Number, Boolean, JsonElement, List or null values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments are read as key, value pairs. An odd count runs past the array, and a key that
        // is not a String fails the cast.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        // Any other value type is refused, so a Map or an array passed to obj throws instead of
        // being serialised.
        throw new IllegalArgumentException("no JSON for " + v.getClass());
    }

    // ---- helpers ----

    private String url(String image) {
        if (image == null) return null;
        // Values starting with "http" are sent as they are; any other value is taken as a stored
        // file name and joined to the host's /images/ path.
        return image.startsWith("http") ? image : server.hostUrl() + "/images/" + image;
    }

    private String store(String prefix, State.Upload up) {
        // Only the content type chooses the extension: anything mentioning png gets .png,
        // everything else gets .jpg. newId keeps the name unique.
        String ext = up.contentType.contains("png") ? ".png" : ".jpg";
        String name = prefix + "_" + st.newId() + ext;
        st.uploads.put(name, up);
        return name;
    }

    private State.Branch branch(int id) {
        State.Branch b = st.branches.get(id);
        if (b == null) throw fail(404, "not_found");
        return b;
    }

    private State.Order ownOrder(int id, State.User me) {
        State.Order o = st.order(id);
        if (o == null || o.user_id != me.id) throw fail(404, "not_found");
        return o;
    }

    /** Where distances are measured from: the query's lat/lng, else the user's default address, else the seed's centre. */
    private double[] origin(BackendServer.Request r, State.User me) {
        // Both lat and lng must parse. Otherwise the user's first default address is used, and
        // failing that the seed's default_location.
        Double lat = parse(r.query.get("lat")), lng = parse(r.query.get("lng"));
        if (lat != null && lng != null) return new double[]{lat, lng};
        if (me != null)
            for (State.Address a : st.addresses) if (a.user_id == me.id && a.is_default == 1) return new double[]{a.lat, a.lng};
        return st.seed.default_location;
    }

    private String newToken(State.User u) {
        // 20 random bytes give a 40-character hex token mapped to the user's id.
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        st.tokens.put(t.toString(), u.id);
        return t.toString();
    }

    /** Stands in for the SMS gateway: the code is printed and kept for lastCode(). */
    private void sendCode(String mobile) {
        // Always four digits, zero-padded; for example, 42 becomes "0042". openCodes is consumed
        // by verify, while lastCodes keeps the code.
        String code = String.format("%04d", RANDOM.nextInt(10000));
        st.openCodes.put(mobile, code);
        st.lastCodes.put(mobile, code);
        System.out.println("[backend] one-time code for " + mobile + ": " + code);
    }

    private static String mobile(BackendServer.Request r) {
        // Spaces are removed, then an optional leading + and 8 to 15 digits are required.
        String m = required(r, "mobile").replace(" ", "");
        if (!m.matches("\\+?\\d{8,15}")) throw fail(422, "invalid_mobile");
        return m;
    }

    private static String required(BackendServer.Request r, String key) {
        String v = r.param(key);
        // A blank value or the literal text null counts as missing; the value returned is trimmed.
        if (blank(v) || v.equals("null")) throw fail(422, "required", key);
        return v.trim();
    }

    private static String oneOf(BackendServer.Request r, String key, String... allowed) {
        String v = required(r, key);
        for (String a : allowed) if (a.equals(v)) return v;
        throw fail(422, "invalid", key);
    }

    private static double number(BackendServer.Request r, String key) {
        Double d = parse(required(r, key));
        if (d == null) throw fail(422, "invalid", key);
        return d;
    }

    private static int existing(BackendServer.Request r, String key, List<State.Named> in) {
        // A missing value gives 0 from integer() and so "required"; an id not in the list gives
        // "invalid".
        int id = integer(r.param(key));
        if (id == 0) throw fail(422, "required", key);
        for (State.Named n : in) if (n.id == id) return id;
        throw fail(422, "invalid", key);
    }

    /**
     * Returns null for a missing or unparsable number, so callers can tell "absent" from 0.
     */
    private static Double parse(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int integer(String s) {
        try {
            // A missing value is 0, which callers read as "no filter" or "not given". A non-number
            // fails with 422, and the raw text fills the message's %s.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw fail(422, "invalid", s);
        }
    }

    private static int page(BackendServer.Request r) {
        // page=0 or a negative page is treated as page 1.
        return Math.max(1, integer(r.query.getOrDefault("page", "1")));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String name(String en, String ar, BackendServer.Request r) {
        // The Arabic name is used only when the request language is ar and that name exists;
        // otherwise the English name.
        return r.lang.equals("ar") && ar != null ? ar : en;
    }

    // ---- messages (en, ar) ----

    private static final Map<String, String[]> TEXT = new HashMap<>();

    private static void t(String key, String en, String ar) {
        TEXT.put(key, new String[]{en, ar});
    }

    static {
        // The empty key gives an empty message, used by the ok("") replies that carry only data.
        t("", "", "");
        t("not_found", "Not found", "غير موجود");
        t("server_error", "Something went wrong", "حدث خطأ ما");
        t("unauthenticated", "Unauthenticated", "يجب تسجيل الدخول");
        t("required", "The %s field is required", "حقل %s مطلوب");
        t("invalid", "The %s value is not valid", "قيمة %s غير صحيحة");
        t("invalid_mobile", "Enter a valid mobile number", "أدخل رقم جوال صحيح");
        t("code_sent", "Verification code sent", "تم إرسال رمز التحقق");
        t("wrong_code", "The verification code is wrong", "رمز التحقق غير صحيح");
        t("verified", "Mobile verified", "تم التحقق من رقم الجوال");
        t("mobile_taken", "This mobile is already registered", "رقم الجوال مسجل مسبقاً");
        t("not_verified", "Verify the mobile first", "يجب التحقق من رقم الجوال أولاً");
        t("registered", "Your account has been created", "تم إنشاء حسابك");
        t("logged_out", "Logged out", "تم تسجيل الخروج");
        t("saved", "Saved", "تم الحفظ");
        t("profile_updated", "Profile updated", "تم تحديث الملف الشخصي");
        t("join_sent", "Your request has been sent", "تم إرسال طلبك");
        t("coupon_ok", "Coupon applied", "تم تطبيق الكوبون");
        t("coupon_invalid", "This coupon is not valid", "الكوبون غير صالح");
        t("coupon_expired", "This coupon has expired", "انتهت صلاحية الكوبون");
        t("coupon_branch", "This coupon is not valid for this restaurant", "الكوبون غير صالح لهذا المطعم");
        t("cart_empty", "The cart is empty", "السلة فارغة");
        t("meal_invalid", "A meal in the cart is no longer available", "إحدى الوجبات في السلة لم تعد متوفرة");
        t("wallet_short", "Your wallet balance is not enough", "رصيد المحفظة غير كافٍ");
        t("order_placed", "Your order has been placed", "تم إرسال طلبك");
        t("pay_to_place", "Complete the payment to place your order", "أكمل الدفع لإرسال طلبك");
        t("already_paid", "This order is already paid", "تم دفع هذا الطلب مسبقاً");
        t("cannot_pay", "This order cannot be paid by card", "لا يمكن دفع هذا الطلب بالبطاقة");
        t("cannot_cancel", "This order can no longer be cancelled", "لا يمكن إلغاء هذا الطلب");
        t("order_cancelled", "Your order has been cancelled", "تم إلغاء طلبك");
        t("cannot_rate", "This order cannot be rated yet", "لا يمكن تقييم هذا الطلب الآن");
        t("already_rated", "This order is already rated", "تم تقييم هذا الطلب مسبقاً");
        t("rated", "Thank you for your rating", "شكراً لتقييمك");
        t("reorder", "The meals were added to your cart", "تمت إضافة الوجبات إلى السلة");
        t("reorder_empty", "None of these meals is available now", "لا تتوفر أي من هذه الوجبات الآن");
        t("fav_added", "Added to favourites", "تمت الإضافة إلى المفضلة");
        t("fav_removed", "Removed from favourites", "تمت الإزالة من المفضلة");
        t("address_added", "Address saved", "تم حفظ العنوان");
        t("address_deleted", "Address deleted", "تم حذف العنوان");
        t("status_1", "Pending", "قيد الانتظار");
        t("status_2", "Accepted", "مقبول");
        t("status_3", "Ready", "جاهز");
        t("status_4", "Completed", "مكتمل");
        t("status_5", "Canceled", "ملغي");
        t("n_title", "Order %s", "الطلب %s");
        t("n_2", "Your order %s was accepted", "تم قبول طلبك %s");
        t("n_3", "Your order %s is ready for pick-up", "طلبك %s جاهز للاستلام");
        t("n_4", "Your order %s is completed", "اكتمل طلبك %s");
        t("n_5", "Your order %s was cancelled", "تم إلغاء طلبك %s");
        t("n_wallet", "Wallet", "المحفظة");
        t("n_balance", "%s SAR were added to your wallet", "تمت إضافة %s ريال إلى محفظتك");
    }

    static String text(String lang, String key, Object... args) {
        String[] t = TEXT.get(key);
        // An unknown key is returned as the message itself instead of failing.
        if (t == null) return key;
        String f = lang.equals("ar") ? t[1] : t[0];
        // With no args, the template is returned unformatted. Otherwise %s is filled using
        // Locale.ROOT; for example, ("en", "invalid", "rate") gives "The rate value is not valid".
        return args == null || args.length == 0 ? f : String.format(Locale.ROOT, f, args);
    }
}
