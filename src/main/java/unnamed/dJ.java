package unnamed;

public class dJ {
}
