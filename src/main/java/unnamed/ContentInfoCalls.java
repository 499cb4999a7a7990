package unnamed;

public class ContentInfoCalls {
}
