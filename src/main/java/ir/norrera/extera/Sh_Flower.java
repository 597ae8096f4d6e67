/*
 * Holds one database row as DBAdapter.toItem builds it. Only fav can change after construction,
 * and a change stays in memory until DBAdapter.updateFavItem writes it back.
 */
package ir.norrera.extera;

/**
 * One item of the database: its row id, title, text, the name of its image drawable and its
 * favorite flag (1 a favorite, 0 not).
 */
public class Sh_Flower {

    private int id, fav;
    private String title, content, img_adrs;

    public Sh_Flower(int id, String title, String content, String img_adrs, int fav) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.img_adrs = img_adrs;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg_adrs() {
        return img_adrs;
    }

    public int getfav() {
        return fav;
    }

    /**
     * Nothing checks that the value is 0 or 1; any int is stored and later written as it is.
     */
    public void setfav(int fav) {
        this.fav = fav;
    }
}
