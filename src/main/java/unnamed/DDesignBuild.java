package unnamed;

/**
 * Stand-in for a design build type from outside this project, which cannot be had. Its only user,
 * GlitterSaneTester, takes it as a parameter type and never reads it.
 */
public class DDesignBuild {

}
