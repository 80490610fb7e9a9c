/*
 * Pairs an int icon with a name, both set by the constructor and public.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

public class Navigation {

    public int icon;
    public String name;

    public Navigation(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
