package unnamed;

/**
 * A search tag (id and tag name), as TagItem2 holds it; id -11 marks the loading row.
 */
public class TagItem extends TagItem2 {
    public TagItem(Integer id) {
        super(id);
    }
}
