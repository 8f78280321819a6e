package unnamed;

/**
 * The Z80 stack that CPUZ80.getStack names. The Z80 core is unfinished in this project, so
 * nothing reads or writes through it yet.
 */
public class StackZ80 {
}
