package unnamed;

/**
 * A design build handed to a tester's input provider. It carries nothing the callers read; they
 * only pass it on.
 */
public class DDesignBuild {

}
