package unnamed;

/**
 * A design saved in My Designs: its pages as MultiPageJsonList JSON, with the id of its stored row
 * (reEdit_Id) for opening it again.
 */
public class MyDesign extends MultiPageJsonList {

    /**
     * A copy that shares the page list, for the options sheet to work on.
     */
    @Override
    public MyDesign clone() {
        try {
            return (MyDesign) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
