/*
 * Prints a few resource ids from R in hex, then reads four login-view attributes by looking up
 * each index constant in its styleable array and printing the attr id stored at that position.
 */
import org.elbevo.funnypictures.R;

// Run after `mvn -B verify`: java -cp target/classes examples/ReadIds.java
public class ReadIds {

    public static void main(String[] args) {
        System.out.println("ids by type and name:");
        print("R.layout.main", R.layout.main);
        print("R.string.ApplicationName", R.string.ApplicationName);
        print("R.drawable.icon", R.drawable.icon);

        System.out.println("attributes of R.styleable.com_facebook_login_view:");
        int[] attrs = R.styleable.com_facebook_login_view;
        printAttr("confirm_logout", R.styleable.com_facebook_login_view_confirm_logout, attrs);
        printAttr("fetch_user_info", R.styleable.com_facebook_login_view_fetch_user_info, attrs);
        printAttr("login_text", R.styleable.com_facebook_login_view_login_text, attrs);
        printAttr("logout_text", R.styleable.com_facebook_login_view_logout_text, attrs);
    }

    private static void print(String name, int id) {
        // %-26s pads the name to 26 columns so the ids line up, and %08x keeps leading zeros, so
        // an id of 0x10 prints as 0x00000010.
        System.out.printf("    %-26s 0x%08x%n", name, id);
    }

    private static void printAttr(String name, int index, int[] attrs) {
        // attrs[index] throws ArrayIndexOutOfBoundsException if an index constant lies outside its
        // array.
        System.out.printf("    %-16s index %d -> attr 0x%08x%n", name, index, attrs[index]);
    }
}
