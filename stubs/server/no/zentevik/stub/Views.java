/*
 * Stand-in for the company's web API (not the app's code). Turns the Company's data into the JSON
 * the app parses (model/api/*.java of the app): Boolean-wrapper fields as 1/0, primitive boolean
 * fields as true/false, dates as ApiDate objects "yyyy-MM-dd HH:mm:ss.SSSSSS" (microseconds), nested objects
 * always whole (null, never []), and the back-reference list of a nested task or deviation null.
 */
package no.zentevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

final class Views {

    private final Company c;

    Views(Company company) {
        c = company;
    }

    /** An object of key, value pairs; values are JsonElement, String, Number, Boolean or Date. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Date) {
            return date((Date) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /** A Boolean-wrapper field: 1 or 0 (BooleanTypeAdapter reads PHP's 0/1). */
    private static int flag(boolean b) {
        return b ? 1 : 0;
    }

    /** ApiDate in the server's zone; the fraction is in microseconds, from the date's milliseconds. */
    static JsonObject date(Date d) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'");
        return obj("date", format.format(d), "timezone_type", 3, "timezone", TimeZone.getDefault().getID());
    }

    JsonElement user(Long id) {
        Company.User u = id == null ? null : c.users.get(id);
        if (u == null) {
            return JsonNull.INSTANCE;
        }
        JsonArray gids = new JsonArray();
        gids.add(1);
        return obj("id", u.id, "uid", "u-" + u.id, "username", u.username, "lang", "no",
                "firstname", u.firstname, "lastname", u.lastname, "email", u.email, "mobile", flag(u.mobile),
                "companyTitle", "Zentevik Demo AS", "gids", "1", "gidsArray", gids,
                "departmentid", u.departmentId, "companyid", 1, "isInternal", 1, "authenticationType", "local");
    }

    JsonElement area(Long id) {
        Company.Item i = id == null ? null : c.areas.get(id);
        return i == null ? JsonNull.INSTANCE : obj("id", i.id, "label", i.label, "short_name", i.shortName);
    }

    JsonElement place(Long id) {
        return item(c.places, id);
    }

    JsonElement department(Long id) {
        return item(c.departments, id);
    }

    JsonElement category(Long id) {
        return item(c.categories, id);
    }

    private static JsonElement item(Map<Long, Company.Item> map, Long id) {
        Company.Item i = id == null ? null : map.get(id);
        return i == null ? JsonNull.INSTANCE : obj("id", i.id, "label", i.label);
    }

    JsonElement question(Long id, Long score) {
        return obj("id", id, "label", c.questions.get(id).label, "score", score);
    }

    JsonElement consequence(Long id) {
        Company.Consequence q = c.consequences.get(id);
        return obj("id", q.id, "label", q.label, "impacts_health", q.health,
                "impacts_environment", q.environment, "impacts_safety", q.safety,
                "impacts_quality", q.quality, "is_potential", q.potential, "comment", "", "editable", 1);
    }

    JsonElement folder(Long id) {
        Company.Item f = c.folders.get(id);
        JsonObject permission = new JsonObject();
        for (String read : new String[] {"access_allowed", "eprodoc_read", "eprodoc_print", "media_read",
                "deviation_read", "deviation_new", "deviation_change", "deviation_print", "deviation_processing",
                "deviation_task"}) {
            permission.addProperty(read, 1);
        }
        for (String none : new String[] {"eprodoc_verify", "eprodoc_change", "eprodoc_delete", "eprodoc_approve",
                "media_change", "media_delete", "deviation_delete", "deviation_archive", "folder_change",
                "folder_delete", "folder_newDoc", "folder_newFolder", "folder_newMedia", "edoc_rolecreate",
                "edoc_role", "edoc_user", "edoc_sign", "edoc_report", "tickler_edit", "tickler_admin",
                "system_adm"}) {
            permission.addProperty(none, 0);
        }
        return obj("id", f.id, "parentId", f.parentId, "label", f.label, "tooltip", "", "pos", f.pos,
                "gids", "1", "permission", permission, "lock", 0, "updateDate", 1463041800L);
    }

    JsonElement attachment(Company.Attachment a, boolean withData) {
        JsonObject o = obj("id", a.id, "label", a.label, "belongs_to_type", a.ownerType, "belongs_to_id", a.ownerId,
                "links_to_type", null, "links_to_id", null, "data", a.label, "extension", a.extension,
                "docStartPageIndex", null, "documentProperties", null);
        if (withData) {
            o.addProperty("base64_image", Base64.getEncoder().encodeToString(a.bytes));
        }
        return o;
    }

    private JsonArray attachments(String ownerType, long ownerId) {
        JsonArray list = new JsonArray();
        for (Company.Attachment a : c.attachments.values()) {
            if (a.ownerType.equals(ownerType) && a.ownerId == ownerId) {
                list.add(attachment(a, false));
            }
        }
        return list;
    }

    /** A deviation; withTasks false for one nested in a task (its "tasks" is then null). */
    JsonElement deviation(Company.Deviation d, boolean withTasks) {
        JsonArray consequences = new JsonArray();
        boolean health = false, environment = false, safety = false, quality = false;
        for (Long id : d.consequences) {
            Company.Consequence q = c.consequences.get(id);
            consequences.add(consequence(id));
            health |= q.health;
            environment |= q.environment;
            safety |= q.safety;
            quality |= q.quality;
        }
        JsonArray tasks = null;
        if (withTasks) {
            tasks = new JsonArray();
            for (long[] link : c.links) {
                if (link[0] == d.id) {
                    tasks.add(task(c.tasks.get(link[1]), false));
                }
            }
        }
        // The app shows the first text of pagesXML (Base64 XML) and edits analysis_comment.
        String pages = d.description == null ? null : Base64.getEncoder().encodeToString(
                ("<pages><span>" + escape(d.description) + "</span></pages>").getBytes(StandardCharsets.UTF_8));
        return obj("id", d.id, "status", d.status, "type", d.type, "folder", folder(d.folder),
                "label", d.label, "complete_label", "D-" + d.id + " " + d.label, "pagesXML", pages,
                "process_pagesXML", null, "gids", "1",
                "impacts_health", health, "impacts_environment", environment, "impacts_safety", safety,
                "impacts_quality", quality,
                "occured_at", d.occurredAt, "reported_by", user(d.reportedBy), "reported_anonymously", 0,
                "processed_by", user(d.processedBy), "checkedout_by", null, "checkedout_at", null,
                "created_by", user(d.createdBy), "created_at", d.createdAt, "archived_by", null,
                "archived_at", null, "deleted_by", null, "deleted_at", null, "installation_id", 1,
                "area", area(d.area), "place", place(d.place), "department", department(d.department),
                "consequences", consequences, "tasks", tasks, "attachments", attachments("deviation", d.id),
                "analysis", 0, "analysis_comment", d.description, "analysis_causes", 0,
                "analysis_causes_complete", 0, "notify_closed_reporting", flag(d.notifyClosedReporting),
                "notify_closed_processor", 0, "consequence_cost", 0, "processing_cost", 0);
    }

    /** A task; withDeviations false for one nested in a deviation (its "deviations" is then null). */
    JsonElement task(Company.Task t, boolean withDeviations) {
        JsonArray deviations = null;
        if (withDeviations) {
            deviations = new JsonArray();
            for (long[] link : c.links) {
                if (link[1] == t.id) {
                    deviations.add(deviation(c.deviations.get(link[0]), false));
                }
            }
        }
        JsonArray verifications = new JsonArray();
        t.verifications.forEach((id, score) -> verifications.add(question(id, score)));
        return obj("id", t.id, "label", t.label, "status", t.status, "description", t.description,
                "open_comment", t.openComment, "complete_comment", t.completeComment, "taskDate", null,
                "verify_index", t.verifyIndex, "complete_label", "A-" + t.id + " " + t.label, "gids", "1",
                "is_remindable", 1, "due_at", t.dueAt, "closed_at", t.closedAt, "closed_by", user(t.closedBy),
                "accepted_at", t.acceptedAt, "accepted_by", user(t.acceptedBy), "checkedout_at", null,
                "checkedout_by", null, "created_at", t.createdAt, "created_by", user(t.createdBy),
                "archived_at", null, "archived_by", null, "deleted_at", null, "deleted_by", null,
                "rejected_by", user(t.rejectedBy), "rejected_at", t.rejectedAt, "rejected_reason", null,
                "notify_overdue_createdby", flag(t.notifyOverdueCreatedBy),
                "notify_overdue_acceptedby", flag(t.notifyOverdueAcceptedBy),
                "duration_overdue_acceptedby", t.durationOverdueAcceptedBy,
                "duration_overdue_createdby", t.durationOverdueCreatedBy,
                "notify_accepted", flag(t.notifyAccepted), "notify_closed", flag(t.notifyClosed),
                "notify_rejected", flag(t.notifyRejected), "notify_due_at_changed", flag(t.notifyDueAtChanged),
                "installation_id", 1, "Settings", null, "process", null,
                "folder", folder(t.folder), "area", area(t.area), "department", department(t.department),
                "place", place(t.place), "category", category(t.category),
                "attachments", attachments("measure", t.id), "deviations", deviations,
                "verifications", verifications);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
