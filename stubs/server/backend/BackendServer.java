/*
 * Stand-in for the app's backend (https://api.example/service/UserController/...), which can't be
 * had. It answers every UserController path the app calls, on a loopback MockWebServer, from
 * in-memory state seeded by the data files in stubs/data (classpath /stubs/accounts.json,
 * /stubs/main_vehicle_types.json, /stubs/vehicles.json). Replies are computed from the request and
 * the state, in the app's DTO shapes {"response":"true"|"false","message":...,"data":...}.
 * Uploaded files are kept in memory: a field gets the address url() + "uploads/<file name>" (a
 * number is put before a name already taken), and a GET of that address answers with the file.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {

    private static final String PREFIX = "/service/UserController/", UPLOADS = "/service/uploads/";
    private static final String OPEN = "Open", ACCEPTED = "Offer Accepted", IN_PROGRESS = "In Progress",
            COMPLETED = "Completed", CANCELLED = "Cancelled";
    /** Share of a trip's fare kept by the app in the driver's statement. */
    private static final double APP_FEE_SHARE = 0.10;
    private static final String[] LOGIN_KEYS = {"user_id", "username", "email", "contact", "address", "countrycode",
            "user_profile_pic", "vehicletype", "platenumber", "vehicleimage1", "vehicleimage2", "vehicleimage3"};
    private static final String[] BOOKING_KEYS = {"booking_id", "userid", "vehicletype", "sub_vehicle", "pickuplocation",
            "dropofflocation", "pickuplat", "pickuplong", "droplat", "droplong", "date", "time", "status", "img", "km",
            "fare", "assistance_person", "assembly_cargo", "fragile", "consignment_image1", "consignment_image2",
            "consignment_image3", "message_delivery_boy", "reviewdelivery", "driverrating"};
    private static final String[] BOOKING_REQUEST_FIELDS = {"user_id", "vehicletype", "pickuplat", "pickuplong", "droplat",
            "droplong", "pickuplocation", "dropofflocation", "date", "time", "vehicle_id", "km", "fare", "sub_vehicle",
            "sub_vehicle_id", "main_vehicle_type_id", "assistance_person", "assembly_cargo", "fragile", "message_delivery_boy"};
    private static final Pattern DISPOSITION_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final List<Map<String, String>> accounts = load("accounts.json");
    private final List<Map<String, String>> mainTypes = load("main_vehicle_types.json");
    private final List<Map<String, String>> vehicles = load("vehicles.json");
    private final Map<String, Map<String, String>> bookings = new LinkedHashMap<>();
    /** booking id -> (driver id -> quoted price), in the order the quotes came. */
    private final Map<String, Map<String, String>> quotes = new HashMap<>();
    private int lastBookingId = 0;
    /** Uploaded files by name under uploads/. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    private record Upload(String type, byte[] bytes) {
    }

    private BackendServer() {
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    private static BackendServer start(int port) throws IOException {
        final BackendServer backend = new BackendServer();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        });
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    /** Base URL for the app's Retrofit (its relative "UserController/x" paths resolve under it). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/service/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /**
     * Copies of the bookings, oldest first: every stored field (the request's fields, booking_id,
     * userid, status, driver_id, quoteoffer, driverrating, reviewdelivery; for each uploaded photo
     * its part name -> its address under url() + "uploads/" and "<part name>_size" -> byte count).
     */
    public synchronized List<Map<String, String>> bookings() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> b : bookings.values()) {
            list.add(new LinkedHashMap<>(b));
        }
        return list;
    }

    /** Quotes of a booking: driver id -> price, in the order they came. */
    public synchronized Map<String, String> quotes(String bookingId) {
        return new LinkedHashMap<>(quotes.getOrDefault(bookingId, new LinkedHashMap<String, String>()));
    }

    /** Copy of an account by email (with password, role, driver_lat/driver_long, upload sizes), or null. */
    public synchronized Map<String, String> account(String email) {
        for (Map<String, String> a : accounts) {
            if (a.get("email").equalsIgnoreCase(email)) {
                return new LinkedHashMap<>(a);
            }
        }
        return null;
    }

    /** Runs the server alone on port args[0] (default 8080) until killed. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + backend.url());
        for (Map<String, String> a : backend.accounts) {
            System.out.println("  " + a.get("role") + ": " + a.get("email") + " / " + a.get("password"));
        }
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ request handling

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        if (path.indexOf('?') >= 0) {
            path = path.substring(0, path.indexOf('?'));
        }
        if (path.startsWith(UPLOADS)) {
            Upload upload = uploads.get(path.substring(UPLOADS.length()));
            return upload == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", upload.type()).setBody(new Buffer().write(upload.bytes()));
        }
        if (!path.startsWith(PREFIX)) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, String> f = new HashMap<>();
        Map<String, Long> files = new HashMap<>();
        try {
            readBody(request, f, files);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(400).setBody(e.toString());
        }
        Object reply;
        synchronized (this) {
            reply = handle(path.substring(PREFIX.length()), f, files);
        }
        if (reply == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(reply));
    }

    /** Form fields (URL-decoded) or multipart text parts go to f; multipart file parts are kept, their sizes go to files and their addresses to f. */
    private void readBody(RecordedRequest request, Map<String, String> f, Map<String, Long> files) throws IOException {
        String type = request.getHeader("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        if (mediaType != null && mediaType.type().equals("multipart")) {
            try (MultipartReader reader = new MultipartReader(request.getBody(), mediaType.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher name = DISPOSITION_NAME.matcher(disposition == null ? "" : disposition);
                    byte[] bytes = part.body().readByteArray();
                    if (!name.find()) {
                        continue;
                    }
                    Matcher file = DISPOSITION_FILE.matcher(disposition);
                    if (file.find()) {
                        String stored = file.group(1), partType = part.headers().get("Content-Type");
                        Upload kept = new Upload(partType == null ? "application/octet-stream" : partType, bytes);
                        for (int n = 2; uploads.putIfAbsent(stored, kept) != null; n++) {
                            stored = n + "-" + file.group(1);
                        }
                        f.put(name.group(1), url() + "uploads/" + stored);
                        files.put(name.group(1), (long) bytes.length);
                    } else {
                        f.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
        } else {
            String body = request.getBody().readUtf8();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                f.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
    }

    /** The reply for one endpoint, or null for a path the app does not call. */
    private Object handle(String endpoint, Map<String, String> f, Map<String, Long> files) {
        switch (endpoint) {
            case "login":
                return login(f, "user");
            case "driverLogin":
                return login(f, "driver");
            case "forgetuserpassword": {
                Map<String, String> a = account(f.get("email"));
                return a == null ? fail("This email is not registered")
                        : ok("Password reset instructions have been sent to " + a.get("email"));
            }
            case "list_of_MAINvehicleType":
                return ok("Vehicle types", mainTypes);
            case "getVehicleAfterCal":
                return vehiclesWithFares(f);
            case "bookingRequest":
                return bookingRequest(f, files);
            case "currentBooking":
            case "histroyBooking": {
                boolean history = endpoint.equals("histroyBooking");
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> b : bookings.values()) {
                    String s = b.get("status");
                    if (b.get("userid").equals(f.get("user_id"))
                            && (history ? s.equals(COMPLETED) : s.equals(OPEN) || s.equals(ACCEPTED) || s.equals(IN_PROGRESS))) {
                        rows.add(row(b, b.get("driver_id"), b.get("quoteoffer")));
                    }
                }
                return listReply(rows, history ? "No completed bookings" : "No current bookings");
            }
            case "drivercurrentBooking": {
                String driverId = f.get("driver_id");
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> b : bookings.values()) {
                    String s = b.get("status");
                    if (s.equals(OPEN)) {
                        rows.add(row(b, "", quotes(b.get("booking_id")).getOrDefault(driverId, "")));
                    } else if ((s.equals(ACCEPTED) || s.equals(IN_PROGRESS)) && b.get("driver_id").equals(driverId)) {
                        rows.add(row(b, driverId, b.get("quoteoffer")));
                    }
                }
                return listReply(rows, "No bookings");
            }
            case "cancelBooking": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                if (b == null || (f.containsKey("user_id") && !b.get("userid").equals(f.get("user_id")))) {
                    return fail("Booking not found");
                }
                if (!b.get("status").equals(OPEN)) {
                    return fail("Only an open booking can be cancelled");
                }
                b.put("status", CANCELLED);
                Map<String, Object> reply = ok("Booking cancelled");
                reply.put("data", new ArrayList<>());
                return reply;
            }
            case "driverQuotes": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                Map<String, String> d = byId(f.get("driver_id"), "driver");
                String offer = f.getOrDefault("quoteoffer", "").trim();
                if (b == null || d == null) {
                    return fail("Booking not found");
                }
                if (!b.get("status").equals(OPEN)) {
                    return fail("This booking no longer takes quotes");
                }
                if (!(num(offer) > 0)) {
                    return fail("Please enter your quote");
                }
                quotes.computeIfAbsent(b.get("booking_id"), k -> new LinkedHashMap<>()).put(d.get("user_id"), offer);
                return ok("Your quote has been sent");
            }
            case "driverQoutecurrentBooking": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                if (b == null) {
                    return fail("Booking not found");
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map.Entry<String, String> q : quotes(b.get("booking_id")).entrySet()) {
                    rows.add(row(b, q.getKey(), q.getValue()));
                }
                return listReply(rows, "No quotes yet");
            }
            case "acceptBooking": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                String driverId = f.get("driver_id");
                if (b == null) {
                    return fail("Booking not found");
                }
                if (!b.get("status").equals(OPEN)) {
                    return fail("This booking is no longer open");
                }
                String offer = quotes(b.get("booking_id")).get(driverId);
                if (offer == null) {
                    return fail("This driver has not quoted");
                }
                b.put("status", ACCEPTED);
                b.put("driver_id", driverId);
                b.put("quoteoffer", offer);
                return ok("Offer accepted");
            }
            case "rejectBooking": {
                Map<String, String> q = quotes.get(f.get("booking_id"));
                if (q == null || q.remove(f.get("driver_id")) == null) {
                    return fail("Quote not found");
                }
                return ok("Quote rejected");
            }
            case "offerAccepted": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                if (b == null || b.get("driver_id").isEmpty()) {
                    return fail("No offer has been accepted for this booking");
                }
                return detailsReply(row(b, b.get("driver_id"), b.get("quoteoffer")));
            }
            case "offerAcceptedByDriver": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                String driverId = f.getOrDefault("driver_id", "");
                if (b == null) {
                    return fail("Booking not found");
                }
                if (b.get("status").equals(OPEN)) {
                    return detailsReply(row(b, "", quotes(b.get("booking_id")).getOrDefault(driverId, "")));
                }
                if (!driverId.isEmpty() && !driverId.equals(b.get("driver_id"))) {
                    return fail("This booking was given to another driver");
                }
                return detailsReply(row(b, b.get("driver_id"), b.get("quoteoffer")));
            }
            case "startTrip": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                if (b == null || !b.get("driver_id").equals(f.get("driver_id"))) {
                    return fail("Booking not found");
                }
                if (!b.get("status").equals(ACCEPTED)) {
                    return fail("This trip cannot be started");
                }
                b.put("status", IN_PROGRESS);
                return ok("Trip started");
            }
            case "updateLocation": {
                Map<String, String> d = byId(f.get("driver_id"), "driver");
                if (d == null) {
                    return fail("Driver not found");
                }
                if (Double.isNaN(num(f.get("driver_lat"))) || Double.isNaN(num(f.get("driver_long")))) {
                    return fail("Invalid location");
                }
                d.put("driver_lat", f.get("driver_lat"));
                d.put("driver_long", f.get("driver_long"));
                Map<String, String> b = bookings.get(f.get("booking_id"));
                return b == null ? ok("Location updated") : detailsReply(row(b, b.get("driver_id"), b.get("quoteoffer")));
            }
            case "driverLocation": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                if (b == null || b.get("driver_id").isEmpty()) {
                    return fail("No driver for this booking");
                }
                Map<String, String> d = byId(b.get("driver_id"), "driver");
                if (d.get("driver_lat") == null) {
                    return fail("The driver's location is not known yet");
                }
                return detailsReply(row(b, b.get("driver_id"), b.get("quoteoffer")));
            }
            case "bookingCompleted": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                String driverId = f.getOrDefault("driver_id", "");
                if (b == null || (!driverId.isEmpty() && !driverId.equals(b.get("driver_id")))) {
                    return fail("Booking not found");
                }
                if (!b.get("status").equals(IN_PROGRESS)) {
                    return fail("Only a trip in progress can be completed");
                }
                b.put("status", COMPLETED);
                b.put("completedBy", f.getOrDefault("completedBy", ""));
                return ok("Delivery completed");
            }
            case "driverRating": {
                Map<String, String> b = bookings.get(f.get("booking_id"));
                if (b == null || !b.get("status").equals(COMPLETED)) {
                    return fail("Only a completed trip can be rated");
                }
                double rating = num(f.get("rating"));
                if (!(rating > 0 && rating <= 5)) {
                    return fail("Please give a rating");
                }
                b.put("driverrating", f.get("rating"));
                b.put("reviewdelivery", f.getOrDefault("review", ""));
                return ok("Thank you for your rating");
            }
            case "driverEvaluation":
                return statement(f.get("driver_id"));
            case "updateUserProfile":
                return updateProfile(f, files, "user");
            case "updateDriverProfile":
                return updateProfile(f, files, "driver");
            default:
                return null;
        }
    }

    private Object login(Map<String, String> f, String role) {
        Map<String, String> a = account(f.get("email"));
        if (a == null || !a.get("password").equals(f.get("password"))) {
            return fail("Invalid email or password");
        }
        if (!a.get("role").equals(role)) {
            return fail("This account is not registered as a " + role);
        }
        return loginReply(byId(a.get("user_id"), role), "Login successful");
    }

    private Object vehiclesWithFares(Map<String, String> f) {
        double lat1 = num(f.get("f_lat")), lon1 = num(f.get("f_lon")), lat2 = num(f.get("s_lat")), lon2 = num(f.get("s_lon"));
        if (Double.isNaN(lat1 + lon1 + lat2 + lon2)) {
            return fail("Please choose pickup and drop locations");
        }
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        String distance = String.format(Locale.US, "%.1f", 2 * 6371.0 * Math.asin(Math.sqrt(h)));
        double km = Double.parseDouble(distance);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, String> v : vehicles) {
            if (!v.get("main_vehicle_type_id").equals(f.get("main_vehilce_id"))) {
                continue;
            }
            double range = num(v.get("first_km_range")), fare = num(v.get("first_km_price"));
            if (km > range) {
                fare += (km - range) * num(v.get("other_km_price"));
            }
            fare += num(v.get("ex_price"));
            Map<String, Object> row = new LinkedHashMap<>(v);
            row.put("distance", distance);
            row.put("total_fair", Math.round(fare));
            data.add(row);
        }
        if (data.isEmpty()) {
            return fail("No vehicles for this type");
        }
        return ok("Vehicles", data);
    }

    private Object bookingRequest(Map<String, String> f, Map<String, Long> files) {
        Map<String, String> user = byId(f.get("user_id"), "user");
        if (user == null) {
            return fail("Please log in again");
        }
        for (String k : new String[]{"pickuplat", "pickuplong", "droplat", "droplong"}) {
            if (Double.isNaN(num(f.get(k)))) {
                return fail("Please choose pickup and drop locations");
            }
        }
        Map<String, String> b = new LinkedHashMap<>();
        String id = String.valueOf(++lastBookingId);
        b.put("booking_id", id);
        b.put("userid", user.get("user_id"));
        for (String k : BOOKING_REQUEST_FIELDS) {
            b.put(k, f.getOrDefault(k, ""));
        }
        b.put("img", "");
        for (Map<String, String> t : mainTypes) {
            if (t.get("main_vehicle_type_id").equals(b.get("main_vehicle_type_id"))) {
                b.put("img", t.get("icon"));
            }
        }
        for (int i = 1; i <= 3; i++) {
            String part = "consignment_image" + i;
            b.put(part, files.containsKey(part) ? f.get(part) : "");
            if (files.containsKey(part)) {
                b.put(part + "_size", String.valueOf(files.get(part)));
            }
        }
        b.put("status", OPEN);
        b.put("driver_id", "");
        b.put("quoteoffer", "");
        b.put("driverrating", "0");
        b.put("reviewdelivery", "");
        bookings.put(id, b);
        return ok("Your booking request has been sent to drivers");
    }

    private Object statement(String driverId) {
        Map<String, String> d = byId(driverId, "driver");
        if (d == null) {
            return fail("Driver not found");
        }
        List<Map<String, String>> rows = new ArrayList<>();
        double total = 0;
        for (Map<String, String> b : bookings.values()) {
            if (b.get("status").equals(COMPLETED) && b.get("driver_id").equals(driverId)) {
                rows.add(row(b, driverId, b.get("quoteoffer")));
                total += num(b.get("quoteoffer"));
            }
        }
        Map<String, Object> reply = ok("Account statement", rows);
        double appFees = Math.round(total * APP_FEE_SHARE * 100) / 100.0;
        reply.put("totaltripcost", amount(total));
        reply.put("totalappfees", amount(appFees));
        reply.put("totaldriverfees", amount(total - appFees));
        reply.put("totaltrips", String.valueOf(rows.size()));
        reply.put("finalrating", averageRating(driverId));
        reply.put("driver_profile_pic", d.get("user_profile_pic"));
        return reply;
    }

    private Object updateProfile(Map<String, String> f, Map<String, Long> files, String role) {
        Map<String, String> a = byId(f.get("user_id"), role);
        if (a == null) {
            return fail("Account not found");
        }
        Map<String, String> other = account(f.getOrDefault("email", a.get("email")));
        if (other != null && !other.get("user_id").equals(a.get("user_id"))) {
            return fail("This email is already in use");
        }
        List<String> keys = new ArrayList<>(List.of("username", "email", "contact", "address", "countrycode", "user_profile_pic"));
        if (role.equals("driver")) {
            keys.addAll(List.of("platenumber", "vehicletype", "vehicleimage1", "vehicleimage2", "vehicleimage3"));
            for (int i = 1; i <= 3; i++) {
                if (!files.containsKey("vehicleimage" + i) && a.get("vehicleimage" + i).isEmpty()) {
                    return fail("Please upload three vehicle images");
                }
            }
        }
        for (String k : keys) {
            String v = f.get(k);
            // image fields change only through an uploaded file; text fields through a non-empty value
            if (v != null && (files.containsKey(k) || (!k.equals("user_profile_pic") && !k.startsWith("vehicleimage") && !v.isEmpty()))) {
                a.put(k, v);
            }
            if (files.containsKey(k)) {
                a.put(k + "_size", String.valueOf(files.get(k)));
            }
        }
        return loginReply(a, "Profile updated successfully");
    }

    // ------------------------------------------------------------------ shapes

    /** A BookingDTO.Data / DetailsDTO.Data row: booking fields plus those of the given driver (none when driverId is empty). */
    private Map<String, String> row(Map<String, String> b, String driverId, String quote) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String k : BOOKING_KEYS) {
            row.put(k, b.getOrDefault(k, ""));
        }
        Map<String, String> d = byId(driverId, "driver");
        row.put("driver_id", d == null ? "" : driverId);
        row.put("quoteoffer", quote == null ? "" : quote);
        row.put("drivername", d == null ? "" : d.get("username"));
        row.put("DriverMobile", d == null ? "" : d.get("contact"));
        row.put("driver_profile_pic", d == null ? "" : d.get("user_profile_pic"));
        row.put("rating", d == null ? "" : averageRating(driverId));
        row.put("completeddelvery", d == null ? "" : String.valueOf(completedTrips(driverId)));
        row.put("driver_lat", d == null ? "" : d.getOrDefault("driver_lat", ""));
        row.put("driver_long", d == null ? "" : d.getOrDefault("driver_long", ""));
        return row;
    }

    private Map<String, Object> loginReply(Map<String, String> a, String message) {
        Map<String, String> data = new LinkedHashMap<>();
        for (String k : LOGIN_KEYS) {
            data.put(k, a.getOrDefault(k, ""));
        }
        return ok(message, data);
    }

    private Map<String, Object> listReply(List<Map<String, String>> rows, String emptyMessage) {
        Map<String, Object> reply = rows.isEmpty() ? fail(emptyMessage) : ok("Bookings");
        reply.put("data", rows);
        return reply;
    }

    private Map<String, Object> detailsReply(Map<String, String> row) {
        return ok("Booking details", row);
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response", "true");
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> reply = ok(message);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response", "false");
        reply.put("message", message);
        return reply;
    }

    // ------------------------------------------------------------------ state helpers

    private Map<String, String> byId(String id, String role) {
        for (Map<String, String> a : accounts) {
            if (a.get("user_id").equals(id) && a.get("role").equals(role)) {
                return a;
            }
        }
        return null;
    }

    private int completedTrips(String driverId) {
        int n = 0;
        for (Map<String, String> b : bookings.values()) {
            if (b.get("status").equals(COMPLETED) && b.get("driver_id").equals(driverId)) {
                n++;
            }
        }
        return n;
    }

    /** Average of the ratings users gave the driver, one decimal; "0" when unrated. */
    private String averageRating(String driverId) {
        double sum = 0;
        int n = 0;
        for (Map<String, String> b : bookings.values()) {
            double r = num(b.get("driverrating"));
            if (b.get("driver_id").equals(driverId) && r > 0) {
                sum += r;
                n++;
            }
        }
        return n == 0 ? "0" : String.format(Locale.US, "%.1f", sum / n);
    }

    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private List<Map<String, String>> load(String file) {
        try (Reader reader = new InputStreamReader(BackendServer.class.getResourceAsStream("/stubs/" + file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed data /stubs/" + file + " missing", e);
        }
    }
}
