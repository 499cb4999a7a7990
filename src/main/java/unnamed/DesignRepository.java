package unnamed;

public class DesignRepository {
}
