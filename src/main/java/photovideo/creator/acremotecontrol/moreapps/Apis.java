/*
 * Keeps mutable static values shared across the program: a host address, an ID, two strings and a
 * list.
 */
package photovideo.creator.acremotecontrol.moreapps;

import java.util.ArrayList;

public class Apis {

    public  static String Host="http://apps-host.example/diversity/service/app_link/";

    public static String GLOB_ID = "YOUR_APP_ID";

    /**
     * Starts empty; one instance shared by every caller.
     */
    public static ArrayList<MoreHolder> apps_list = new ArrayList<>();
    public static String PRIVACY_POLICY = "";
    public static String MORE_APPS = "";
}
