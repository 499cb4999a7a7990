package unnamed;

public class BasicInfoFactory {
}
