/*
 * Stand-in for the company's web API (not the app's code). The data of one small company (one
 * site, its users, lists, folders, deviations, tasks and attachments) and the rules the routes
 * follow. State lives in memory for the life of the process; every method returns the JSON the
 * route answers with (see Views).
 */
package no.zentevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps one site's users, lookup lists, deviations, tasks, attachments and deviation-task links in
 * insertion-ordered maps seeded by the constructor, and keeps session ids in a map filled by
 * login. Edits and status steps find their record (404 when absent) and check its status (409).
 * They then read form fields through shared helpers, which keep the current value when a key is
 * not sent and refuse unknown ids or unreadable numbers with 400. Refusal carries the HTTP status
 * and error code, and Views builds each answer from these same maps.
 */
final class Company {

    static final String API_KEY = "standin-api-key";
    static final long IID = 5L;

    /** Task statuses (ResourceUtil): registration, to accept, to complete, to verify, closed. */
    static final long REGISTRATION = 0, TO_ACCEPT = 1, TO_COMPLETE = 2, TO_VERIFY = 3, CLOSED = 4;
    /** Deviation statuses: registration and processing. */
    static final long PROCESSING = 1;

    static final long ROOT_FOLDER = 81, DEVIATION_FOLDER = 82, TASK_FOLDER = 83;

    /** An answer other than 200: HTTP status, code and message of the JSON error body. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Session {
        final long userId;
        final long iid;

        Session(long userId, long iid) {
            this.userId = userId;
            this.iid = iid;
        }
    }

    static final class User {
        long id;
        String username, password, firstname, lastname, email;
        long departmentId;
        boolean mobile, deviations, actions;
    }

    /** Area, place, department, category, task question and folder: an id and a label. */
    static final class Item {
        long id;
        String label, shortName;
        long parentId, pos;
    }

    static final class Consequence {
        long id;
        String label;
        boolean health, environment, safety, quality, potential;
    }

    static final class Deviation {
        long id, status, folder = DEVIATION_FOLDER;
        String type, label, description;
        Long area, place, department, reportedBy, processedBy, createdBy;
        Date occurredAt, createdAt;
        List<Long> consequences = new ArrayList<>();
        boolean notifyClosedReporting;
    }

    static final class Task {
        long id, status, folder = TASK_FOLDER;
        String label, description, openComment, completeComment;
        Float verifyIndex;
        Long area, place, department, category;
        Long createdBy, acceptedBy, closedBy, rejectedBy;
        Date dueAt, createdAt, acceptedAt, closedAt, rejectedAt;
        boolean notifyOverdueCreatedBy, notifyOverdueAcceptedBy, notifyDueAtChanged;
        boolean notifyAccepted = true, notifyClosed = true, notifyRejected = true;
        long durationOverdueCreatedBy, durationOverdueAcceptedBy;
        /** Question id to score, filled by complete-action. */
        Map<Long, Long> verifications = new LinkedHashMap<>();
    }

    static final class Attachment {
        long id, ownerId;
        String ownerType, label, extension;
        byte[] bytes;
    }

    final String url;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Item> areas = new LinkedHashMap<>(), places = new LinkedHashMap<>(),
            departments = new LinkedHashMap<>(), categories = new LinkedHashMap<>(),
            questions = new LinkedHashMap<>(), folders = new LinkedHashMap<>();
    final Map<Long, Consequence> consequences = new LinkedHashMap<>();
    final Map<Long, Deviation> deviations = new LinkedHashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Attachment> attachments = new LinkedHashMap<>();
    /** Deviation-task links, each {deviationId, taskId}. */
    final List<long[]> links = new ArrayList<>();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Views mViews = new Views(this);
    private long mNextDeviation = 101, mNextTask = 201, mNextAttachment = 301;

    Company(String url) {
        this.url = url;
        user(11, "ola", "ola123", "Ola", "Nordmann", 41, true, true);
        user(12, "kari", "kari123", "Kari", "Hansen", 41, true, true);
        user(13, "per", "per123", "Per", "Olsen", 42, true, false);
        user(14, "lise", "lise123", "Lise", "Berg", 42, false, true);
        item(areas, 21, "Production", "PRD", 0);
        item(areas, 22, "Warehouse", "WHS", 0);
        item(places, 31, "Hall A", null, 0);
        item(places, 32, "Loading dock", null, 0);
        item(departments, 41, "Maintenance", null, 0);
        item(departments, 42, "Logistics", null, 0);
        item(categories, 51, "Safety", null, 0);
        item(categories, 52, "Quality", null, 0);
        item(questions, 71, "Was the action effective?", null, 0);
        item(questions, 72, "Is it documented?", null, 0);
        item(folders, ROOT_FOLDER, "Quality", null, 0).pos = 1;
        item(folders, DEVIATION_FOLDER, "Deviations", null, ROOT_FOLDER).pos = 1;
        item(folders, TASK_FOLDER, "Actions", null, ROOT_FOLDER).pos = 2;
        consequence(61, "Personal injury", true, false, true, false, false);
        consequence(62, "Spill to the environment", false, true, false, false, false);
        consequence(63, "Damaged product", false, false, false, true, true);

        // A few deviations and tasks in each status, so every job has something to work on.
        Deviation leak = seedDeviation("incident", "Oil leak", "Oil leak under press 3", 11L, 12L, 61L);
        Deviation exit = seedDeviation("condition", "Blocked emergency exit", "Pallets in front of exit 2",
                13L, 11L, 61L);
        exit.status = PROCESSING;
        seedDeviation("nearmiss", "Forklift near miss", "Forklift reversed without signal", 11L, 11L, 63L);
        link(leak.id, seedTask("Replace gasket on press 3", 11L, 12L, REGISTRATION).id);
        link(exit.id, seedTask("Clear the emergency exit", 12L, 11L, TO_ACCEPT).id);
        seedTask("Order new pallets", 12L, 11L, TO_COMPLETE);
        seedTask("Fix the lighting in hall A", 12L, 11L, TO_VERIFY).completeComment = "New tubes fitted";
    }

    // ---------------------------------------------------------------- session

    synchronized JsonElement login(List<String> sessionIds, Long iid, Map<String, String> form) {
        User user = null;
        for (User u : users.values()) {
            if (u.username.equals(form.get("username"))) {
                user = u;
            }
        }
        // Any refusal is a failed login to the app; 400 keeps it apart from the 401/403 re-login.
        if (iid == null || iid != IID || !API_KEY.equals(form.get("apikey")) || user == null
                || !user.password.equals(form.get("password"))) {
            throw new Refusal(400, "invalid_login", "Wrong site, api key, username or password");
        }
        for (String id : sessionIds) {
            mSessions.put(id, new Session(user.id, iid));
        }
        return mViews.user(user.id);
    }

    synchronized JsonElement logout(List<String> sessionIds) {
        for (String id : sessionIds) {
            mSessions.remove(id);
        }
        return new JsonObject();
    }

    synchronized void dropSessions() {
        mSessions.clear();
    }

    synchronized Session session(List<String> sessionIds) {
        for (String id : sessionIds) {
            if (mSessions.containsKey(id)) {
                return mSessions.get(id);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- read-only lists

    JsonElement sites() {
        JsonArray list = new JsonArray();
        list.add(Views.obj("uid", "site-" + IID, "lang", "no", "title", "Zentevik Demo AS", "iid", IID,
                "url", url, "deviations", "1", "measures", "1"));
        return list;
    }

    JsonElement consequences() {
        JsonArray list = new JsonArray();
        consequences.keySet().forEach(id -> list.add(mViews.consequence(id)));
        return list;
    }

    JsonElement areas() {
        return items(areas, mViews::area);
    }

    JsonElement places() {
        return items(places, mViews::place);
    }

    JsonElement departments() {
        return items(departments, mViews::department);
    }

    JsonElement categories() {
        return items(categories, mViews::category);
    }

    JsonElement questions() {
        JsonArray list = new JsonArray();
        questions.keySet().forEach(id -> list.add(mViews.question(id, null)));
        return list;
    }

    JsonElement folders() {
        return items(folders, mViews::folder);
    }

    JsonElement deviationUsers() {
        JsonArray list = new JsonArray();
        users.values().stream().filter(u -> u.deviations).forEach(u -> list.add(mViews.user(u.id)));
        return list;
    }

    JsonElement actionUsers() {
        JsonArray list = new JsonArray();
        users.values().stream().filter(u -> u.actions).forEach(u -> list.add(mViews.user(u.id)));
        return list;
    }

    private static JsonArray items(Map<Long, Item> map, java.util.function.Function<Long, JsonElement> view) {
        JsonArray list = new JsonArray();
        map.keySet().forEach(id -> list.add(view.apply(id)));
        return list;
    }

    // ---------------------------------------------------------------- deviations

    synchronized JsonElement deviations() {
        JsonArray list = new JsonArray();
        deviations.values().forEach(d -> list.add(mViews.deviation(d, true)));
        return list;
    }

    synchronized JsonElement deviation(Long id) {
        return mViews.deviation(findDeviation(id), true);
    }

    /** save-deviation: a new deviation (id null) or an edit of one still in registration. */
    synchronized JsonElement saveDeviation(Session s, Long id, Map<String, String> form) {
        Deviation d;
        if (id == null) {
            d = new Deviation();
            d.status = REGISTRATION;
            d.type = "incident";
            d.createdBy = s.userId;
            d.reportedBy = s.userId;
            d.createdAt = new Date();
            d.occurredAt = d.createdAt;
        } else {
            d = findDeviation(id);
            if (d.status != REGISTRATION) {
                throw new Refusal(409, "invalid_state", "Only a deviation in registration can be edited");
            }
        }
        String type = value(form, "type");
        if (type != null && !Arrays.asList("nearmiss", "condition", "incident").contains(type)) {
            throw new Refusal(400, "invalid_value", "Unknown deviation type " + type);
        }
        d.type = type != null ? type : d.type;
        d.folder = ref(form, "folder_id", folders, d.folder);
        d.label = text(form, "label", d.label);
        d.description = text(form, "description", d.description);
        d.area = ref(form, "area_id", areas, d.area);
        d.place = ref(form, "place_id", places, d.place);
        d.department = ref(form, "department_id", departments, d.department);
        d.reportedBy = userRef(form, "reported_by", false, d.reportedBy);
        d.processedBy = userRef(form, "processed_by", false, d.processedBy);
        d.occurredAt = date(form, "occured_at", d.occurredAt);
        d.notifyClosedReporting = bool(form, "notify_closed_reporting", d.notifyClosedReporting);
        List<Long> consequenceIds = ids(form, "consequences", consequences);
        List<Long> taskIds = ids(form, "tasks", tasks);
        if (id == null) {
            d.id = mNextDeviation++;
            deviations.put(d.id, d);
        }
        if (consequenceIds != null) {
            d.consequences = consequenceIds;
        }
        if (taskIds != null) {
            links.removeIf(l -> l[0] == d.id);
            taskIds.forEach(t -> link(d.id, t));
        }
        return mViews.deviation(d, true);
    }

    synchronized JsonElement deviationNotifications(Long id, Map<String, String> form) {
        Deviation d = findDeviation(id);
        d.notifyClosedReporting = bool(form, "notify_closed_reporting", d.notifyClosedReporting);
        return mViews.deviation(d, true);
    }

    /** send-deviation-to-process: registration to processing, with a processor. */
    synchronized JsonElement sendToProcess(Long id, Map<String, String> form) {
        Deviation d = findDeviation(id);
        if (d.status != REGISTRATION) {
            throw new Refusal(409, "invalid_state", "The deviation is not in registration");
        }
        Long processor = userRef(form, "processed_by", false, d.processedBy);
        if (processor == null) {
            throw new Refusal(400, "missing_value", "processed_by is required");
        }
        d.processedBy = processor;
        d.notifyClosedReporting = bool(form, "notify_closed_reporting", d.notifyClosedReporting);
        d.status = PROCESSING;
        return mViews.deviation(d, true);
    }

    // ---------------------------------------------------------------- tasks

    synchronized JsonElement tasks() {
        JsonArray list = new JsonArray();
        tasks.values().forEach(t -> list.add(mViews.task(t, true)));
        return list;
    }

    synchronized JsonElement task(Long id) {
        return mViews.task(findTask(id), true);
    }

    /** save-action: a new task (id null, in registration) or an edit; the status is kept. */
    synchronized JsonElement saveTask(Session s, Long id, Map<String, String> form) {
        Task t;
        if (id == null) {
            t = new Task();
            t.status = REGISTRATION;
            t.createdBy = s.userId;
            t.createdAt = new Date();
        } else {
            t = findTask(id);
        }
        t.folder = ref(form, "folder_id", folders, t.folder);
        t.label = text(form, "label", t.label);
        t.description = text(form, "description", t.description);
        t.openComment = text(form, "open_comment", t.openComment);
        t.acceptedBy = userRef(form, "accepted_by", true, t.acceptedBy);
        t.area = ref(form, "area_id", areas, t.area);
        t.place = ref(form, "place_id", places, t.place);
        t.department = ref(form, "department_id", departments, t.department);
        t.category = ref(form, "category_id", categories, t.category);
        t.dueAt = date(form, "due_at", t.dueAt);
        List<Long> deviationIds = ids(form, "deviations", deviations);
        if (id == null) {
            t.id = mNextTask++;
            tasks.put(t.id, t);
        }
        if (deviationIds != null) {
            links.removeIf(l -> l[1] == t.id);
            deviationIds.forEach(d -> link(d, t.id));
        }
        return mViews.task(t, true);
    }

    synchronized JsonElement taskNotifications(Long id, Map<String, String> form) {
        Task t = findTask(id);
        t.notifyAccepted = bool(form, "notify_accepted", t.notifyAccepted);
        t.notifyClosed = bool(form, "notify_closed", t.notifyClosed);
        t.notifyRejected = bool(form, "notify_rejected", t.notifyRejected);
        t.notifyDueAtChanged = bool(form, "notify_due_at_changed", t.notifyDueAtChanged);
        t.notifyOverdueCreatedBy = bool(form, "notify_overdue_createdby", t.notifyOverdueCreatedBy);
        t.notifyOverdueAcceptedBy = bool(form, "notify_overdue_acceptedby", t.notifyOverdueAcceptedBy);
        Long created = number(form, "duration_overdue_createdby");
        Long accepted = number(form, "duration_overdue_acceptedby");
        t.durationOverdueCreatedBy = created != null ? created : t.durationOverdueCreatedBy;
        t.durationOverdueAcceptedBy = accepted != null ? accepted : t.durationOverdueAcceptedBy;
        return mViews.task(t, true);
    }

    /** send-action-to-acceptance: registration to "to accept", with a responsible person. */
    synchronized JsonElement sendToAcceptance(Long id, Map<String, String> form) {
        Task t = task(id, REGISTRATION);
        Long responsible = userRef(form, "accepted_by", true, t.acceptedBy);
        if (responsible == null) {
            throw new Refusal(400, "missing_value", "accepted_by is required");
        }
        t.acceptedBy = responsible;
        t.status = TO_ACCEPT;
        return mViews.task(t, true);
    }

    synchronized JsonElement accept(Session s, Long id, String openComment) {
        Task t = task(id, TO_ACCEPT);
        t.acceptedBy = s.userId;
        t.acceptedAt = new Date();
        if (openComment != null) {
            t.openComment = openComment;
        }
        t.status = TO_COMPLETE;
        return mViews.task(t, true);
    }

    /** send-action-back: back to the author, in registration. */
    synchronized JsonElement sendBack(Session s, Long id) {
        Task t = task(id, TO_ACCEPT);
        t.rejectedBy = s.userId;
        t.rejectedAt = new Date();
        t.status = REGISTRATION;
        return mViews.task(t, true);
    }

    /** send-action-to-person: stays "to accept", with another responsible person. */
    synchronized JsonElement sendToPerson(Long id, Map<String, String> form) {
        Task t = task(id, TO_ACCEPT);
        Long person = userRef(form, "accepted_by", true, null);
        if (person == null) {
            throw new Refusal(400, "missing_value", "The person is required");
        }
        t.acceptedBy = person;
        return mViews.task(t, true);
    }

    /** send-action-to-verification (the app's "complete"): to complete to "to verify". */
    synchronized JsonElement sendToVerification(Long id, Map<String, String> form) {
        Task t = task(id, TO_COMPLETE);
        t.completeComment = text(form, "complete_comment", t.completeComment);
        t.status = TO_VERIFY;
        return mViews.task(t, true);
    }

    /**
     * complete-action (the app's "verify"): to verify to closed. The scores come as a JSON array
     * of {id, score} under "verifications"; a score below 0 (an unanswered question) is no score.
     */
    synchronized JsonElement complete(Session s, Long id, Map<String, String> form) {
        Task t = task(id, TO_VERIFY);
        Map<Long, Long> scores = scores(form.get("verifications"));
        if (scores == null || scores.isEmpty()) {
            throw new Refusal(400, "invalid_verifications", "No scores were sent for the questions");
        }
        long sum = 0;
        for (Map.Entry<Long, Long> e : scores.entrySet()) {
            if (!questions.containsKey(e.getKey()) || e.getValue() == null || e.getValue() < 0) {
                throw new Refusal(400, "invalid_verifications", "Every question needs a score");
            }
            sum += e.getValue();
        }
        t.verifications = scores;
        t.verifyIndex = (float) sum / scores.size();
        t.closedBy = s.userId;
        t.closedAt = new Date();
        t.status = CLOSED;
        return mViews.task(t, true);
    }

    // ---------------------------------------------------------------- attachments

    synchronized JsonElement attachment(Long id) {
        Attachment a = attachments.get(id);
        if (a == null) {
            throw new Refusal(404, "not_found", "No attachment " + id);
        }
        return mViews.attachment(a, true);
    }

    /** add-attachment: Filedata is the Base64 of the file (maybe a data: URI, '+' maybe as ' '). */
    synchronized JsonElement addAttachment(String ownerType, Long ownerId, Map<String, String> form) {
        if ("deviation".equals(ownerType)) {
            findDeviation(ownerId);
        } else if ("measure".equals(ownerType)) {
            findTask(ownerId);
        } else {
            throw new Refusal(400, "invalid_value", "Unknown owner type " + ownerType);
        }
        String data = form.get("Filedata");
        String mime = null;
        if (data != null && data.startsWith("data:") && data.indexOf(',') > 0) {
            mime = data.substring(5, data.indexOf(',')).split(";")[0];
            data = data.substring(data.indexOf(',') + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data == null ? ""
                    : data.replace(' ', '+').replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw new Refusal(400, "invalid_file", "Filedata is missing or not Base64");
        }
        Attachment a = new Attachment();
        a.id = mNextAttachment++;
        a.ownerType = ownerType;
        a.ownerId = ownerId;
        a.bytes = bytes;
        a.extension = extension(mime, bytes);
        a.label = "attachment_" + a.id + "." + a.extension;
        attachments.put(a.id, a);
        return mViews.attachment(a, false);
    }

    private static String extension(String mime, byte[] b) {
        if ("image/png".equals(mime) || (b.length > 3 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N')) {
            return "png";
        } else if ("image/gif".equals(mime) || (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F')) {
            return "gif";
        } else if ("application/pdf".equals(mime) || (b.length > 3 && b[0] == '%' && b[1] == 'P' && b[2] == 'D')) {
            return "pdf";
        }
        return "jpg";
    }

    // ---------------------------------------------------------------- lookups and form values

    Deviation findDeviation(Long id) {
        Deviation d = deviations.get(id);
        if (d == null) {
            throw new Refusal(404, "not_found", "No deviation " + id);
        }
        return d;
    }

    Task findTask(Long id) {
        Task t = tasks.get(id);
        if (t == null) {
            throw new Refusal(404, "not_found", "No task " + id);
        }
        return t;
    }

    /** The task, which must be in the given status (the app offers each step for one status). */
    private Task task(Long id, long status) {
        Task t = findTask(id);
        if (t.status != status) {
            throw new Refusal(409, "invalid_state", "Task " + id + " is in status " + t.status
                    + ", not " + status);
        }
        return t;
    }

    /** The value sent for key; "" and "null" count as not sent. */
    private static String value(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    private static final Pattern ESCAPED = Pattern.compile("%[0-9A-Fa-f]{2}");

    /** A text field; one more URL decoding if it still holds %xx (the app may encode twice). */
    private static String text(Map<String, String> form, String key, String current) {
        String v = form.get(key);
        if (v == null) {
            return current;
        }
        return ESCAPED.matcher(v).find() ? StandInServer.unescape(v, true) : v;
    }

    private static Long number(Map<String, String> form, String key) {
        String v = value(form, key);
        try {
            return v == null ? null : Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "invalid_value", key + " is not a number: " + v);
        }
    }

    private static boolean bool(Map<String, String> form, String key, boolean current) {
        String v = value(form, key);
        return v == null ? current : v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** The id sent for key, which must name an entry of map; unchanged when not sent. */
    private static <T> Long ref(Map<String, String> form, String key, Map<Long, T> map, Long current) {
        Long id = number(form, key);
        if (id != null && !map.containsKey(id)) {
            throw new Refusal(400, "invalid_value", "Unknown " + key + " " + id);
        }
        return id != null ? id : current;
    }

    private static long ref(Map<String, String> form, String key, Map<Long, Item> map, long current) {
        return ref(form, key, map, (Long) current);
    }

    /** A user id; for tasks the user must be one who may be responsible for actions. */
    private Long userRef(Map<String, String> form, String key, boolean forActions, Long current) {
        Long id = ref(form, key, users, current);
        if (id != null && id.equals(current) || id == null) {
            return id;
        }
        User u = users.get(id);
        if (forActions ? !u.actions : !u.deviations) {
            throw new Refusal(400, "invalid_value", "User " + id + " may not be " + key);
        }
        return id;
    }

    /** A comma-separated id list ("61,62"; "" is empty), each id in map; null when not sent. */
    private static <T> List<Long> ids(Map<String, String> form, String key, Map<Long, T> map) {
        String v = form.get(key);
        if (v == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        for (String part : v.split(",")) {
            String p = part.trim();
            if (p.isEmpty() || p.equals("null")) {
                continue;
            }
            Long id;
            try {
                id = Long.valueOf(p);
            } catch (NumberFormatException e) {
                throw new Refusal(400, "invalid_value", key + " is not a list of ids: " + v);
            }
            if (!map.containsKey(id)) {
                throw new Refusal(400, "invalid_value", "Unknown id " + id + " in " + key);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss", "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** A date in any form the app might send; one that cannot be read leaves the value as it was. */
    private static Date date(Map<String, String> form, String key, Date current) {
        String v = value(form, key);
        if (v == null) {
            return current;
        }
        v = v.trim();
        if (v.matches("-?\\d+")) {
            long n = Long.parseLong(v);
            return new Date(Math.abs(n) < 100_000_000_000L ? n * 1000 : n);
        }
        String plain = v.replaceFirst("(\\d\\d:\\d\\d:\\d\\d)\\.\\d+", "$1");
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = format.parse(plain, pos);
            if (d != null && pos.getIndex() == plain.length()) {
                return d;
            }
        }
        return current;
    }

    /** The scores of a JSON array of {id, score}, or null when value is not such an array. */
    private static Map<Long, Long> scores(String value) {
        try {
            JsonElement e = new JsonParser().parse(value);
            if (!e.isJsonArray()) {
                return null;
            }
            Map<Long, Long> scores = new LinkedHashMap<>();
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                if (!o.has("id")) {
                    return null;
                }
                JsonElement score = o.get("score");
                scores.put(o.get("id").getAsLong(), score == null || score.isJsonNull() ? null : score.getAsLong());
            }
            return scores;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- seed data

    private void user(long id, String username, String password, String first, String last,
                      long department, boolean deviations, boolean actions) {
        User u = new User();
        u.id = id;
        u.username = username;
        u.password = password;
        u.firstname = first;
        u.lastname = last;
        u.email = username + "@zentevik-demo.test";
        u.departmentId = department;
        u.deviations = deviations;
        u.actions = actions;
        users.put(id, u);
    }

    private static Item item(Map<Long, Item> map, long id, String label, String shortName, long parentId) {
        Item i = new Item();
        i.id = id;
        i.label = label;
        i.shortName = shortName;
        i.parentId = parentId;
        map.put(id, i);
        return i;
    }

    private void consequence(long id, String label, boolean health, boolean environment, boolean safety,
                             boolean quality, boolean potential) {
        Consequence c = new Consequence();
        c.id = id;
        c.label = label;
        c.health = health;
        c.environment = environment;
        c.safety = safety;
        c.quality = quality;
        c.potential = potential;
        consequences.put(id, c);
    }

    private Deviation seedDeviation(String type, String label, String description, Long reporter,
                                    Long processor, Long consequence) {
        Deviation d = new Deviation();
        d.id = mNextDeviation++;
        d.type = type;
        d.label = label;
        d.description = description;
        d.reportedBy = reporter;
        d.createdBy = reporter;
        d.processedBy = processor;
        d.createdAt = new Date();
        d.occurredAt = d.createdAt;
        d.area = 21L;
        d.place = 31L;
        d.department = 41L;
        d.consequences.add(consequence);
        d.notifyClosedReporting = true;
        deviations.put(d.id, d);
        return d;
    }

    private Task seedTask(String label, Long author, Long responsible, long status) {
        Task t = new Task();
        t.id = mNextTask++;
        t.label = label;
        t.status = status;
        t.createdBy = author;
        t.createdAt = new Date();
        t.acceptedBy = responsible;
        t.acceptedAt = status >= TO_COMPLETE ? t.createdAt : null;
        t.dueAt = new Date(t.createdAt.getTime() + 7L * 24 * 3600 * 1000);
        t.area = 21L;
        t.place = 31L;
        t.department = 41L;
        t.category = 51L;
        tasks.put(t.id, t);
        return t;
    }

    private void link(long deviationId, long taskId) {
        links.add(new long[] {deviationId, taskId});
    }
}
