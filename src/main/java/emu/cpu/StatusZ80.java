package emu.cpu;

/**
 * The flag register of one Z80 register set. The Z80 core is unfinished, so only the set
 * construction uses it so far.
 */
public class StatusZ80 {
}
