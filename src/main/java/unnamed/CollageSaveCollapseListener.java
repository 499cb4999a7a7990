package unnamed;

public class CollageSaveCollapseListener {
}
