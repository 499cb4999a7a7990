package unnamed;

public class GalleryFragment {
}
