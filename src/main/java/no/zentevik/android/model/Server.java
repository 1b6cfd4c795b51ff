/*
 * Holds a server's name, URL, API key and site list; copy takes the first three from another
 * server and leaves this one with a new empty site list.
 */
package no.zentevik.android.model;

import java.util.ArrayList;
import java.util.List;

public class Server {
    public String name;
    public String url;
    public String apikey;

    public List<no.zentevik.android.model.database.Site> siteList;

    public Server copy(Server server) {
        this.name = server.name;
        this.url = server.url;
        this.apikey = server.apikey;
        siteList = new ArrayList<>();
        return this;
    }
}
