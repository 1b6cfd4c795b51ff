/*
 * Plain holder for a site's id, label, URL and server id.
 */
package no.zentevik.android.model;

public class Site {
    public int id;
    public String label;
    public String url;
    public int serverId;
}
