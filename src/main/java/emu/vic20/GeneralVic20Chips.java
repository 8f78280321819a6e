/*
 * Builds two Via objects that differ only in how their ports read outside inputs and which
 * interrupt they raise, and maps each one's sixteen registers into the bus. The video chip's cycle
 * hand-off drives everything: cyclesAvailable counts both VIA timers down, which may flag
 * interrupts on the CPU runner, then passes the same cycles to the CPU. Port reads combine the
 * VIA's driven value with inputs pulled low, so a pressed key or direction reads as 0.
 */
package emu.vic20;

import emu.cbmx.JoystickManagerX;
import emu.cbmx.KeyboardMatrix;
import emu.cpu.CPURunner;
import emu.cpu.CycleUser;
import emu.memory.AbstractBasicByteAccess;

/**
 * The VIC-20's two 6522 VIAs. VIA 1 ($9110) reads most of the joystick and raises NMIs; VIA 2
 * ($9120) scans the keyboard, reads the joystick's right switch and raises IRQs. Cycles handed out
 * by the video chip run the timers first and then go on to the CPU.
 */
public class GeneralVic20Chips implements CycleUser
{
	private static final int VIA1_ADDRESS = 0x9110;
	private static final int VIA2_ADDRESS = 0x9120;
	/**
	 * Bit 7 of VIA 2 port B; pressing right pulls it low.
	 */
	private static final int JOYSTICK_RIGHT_BIT = 0x80;

	private final CPURunner interruptTarget_;
	private final CycleUser cpu_;
	private final KeyboardMatrix keyboard_;
	private final JoystickManagerX joysticks_;
	private final Via via1_;
	private final Via via2_;

	public GeneralVic20Chips(Vic20MemoryBus memoryBus, CPURunner interruptTarget, CycleUser cpu,
		KeyboardMatrix keyboard, JoystickManagerX joysticks)
	{
		interruptTarget_ = interruptTarget;
		cpu_ = cpu;
		keyboard_ = keyboard;
		joysticks_ = joysticks;
		via1_ = new Via(true)
		{
			@Override
			int readPortA()
			{
				// Up, down and left on bits 2 to 4 and fire on bit 5, low when pressed.
				final int mask = getJoystickMask();
				int pressed = 0;
				if ((mask & JoystickManagerX.JOYSTICK_UP_MASK) != 0)
					pressed |= 0x04;
				if ((mask & JoystickManagerX.JOYSTICK_DOWN_MASK) != 0)
					pressed |= 0x08;
				if ((mask & JoystickManagerX.JOYSTICK_LEFT_MASK) != 0)
					pressed |= 0x10;
				if ((mask & JoystickManagerX.JOYSTICK_FIRE_ONE_MASK) != 0)
					pressed |= 0x20;
				// A line reads low when its input is pressed or when the port drives it low; every
				// other bit reads the output value. With all lines as inputs and up pressed, 0xFF
				// & ~0x04 gives 0xFB.
				return getPortAOutput() & ~pressed & 0xff;
			}
		};
		via2_ = new Via(false)
		{
			@Override
			int readPortA()
			{
				// Port B's output value is passed to the keyboard matrix as the row selection. The
				// answer is ANDed with port A's own output, so lines the port drives low stay low.
				return keyboard_.getSelectedByRow(getPortBOutput()) & getPortAOutput();
			}

			@Override
			int readPortB()
			{
				final int right = ((getJoystickMask() & JoystickManagerX.JOYSTICK_RIGHT_MASK) != 0) ? JOYSTICK_RIGHT_BIT : 0;
				// Same rule as VIA 1 port A: pressing right clears bit 7, and the rest reads back
				// the output.
				return getPortBOutput() & ~right & 0xff;
			}
		};
		mapVia(memoryBus, via1_, VIA1_ADDRESS);
		mapVia(memoryBus, via2_, VIA2_ADDRESS);
	}

	/**
	 * The VIC-20 has one joystick port, so both of the manager's joysticks drive it.
	 */
	private final int getJoystickMask()
	{
		return joysticks_.getJoystickMask(0) | joysticks_.getJoystickMask(1);
	}

	private static final void mapVia(Vic20MemoryBus memoryBus, final Via via, int address)
	{
		// Each of the 16 registers gets its own ByteAccess at base + i, so $9110 to $911F reach
		// VIA 1 and $9120 to $912F reach VIA 2.
		for (int i = 0; i < 0x10; i++)
		{
			// Copied into a final local so each anonymous byte keeps its own register number
			// rather than the loop counter.
			final int register = i;
			memoryBus.setIOAddress(new AbstractBasicByteAccess()
			{
				@Override
				public int getByte()
				{
					return via.read(register);
				}

				@Override
				public void setByte(int value)
				{
					via.write(register, value);
				}
			}, address + i);
		}
	}

	@Override
	public void cycleAvailable()
	{
		cyclesAvailable(1);
	}

	@Override
	public void cyclesAvailable(int numberOfCycles)
	{
		// Timers run before the CPU gets these cycles, so an interrupt from an underflow in this
		// batch has already been signalled to the runner when the CPU uses them.
		via1_.clock(numberOfCycles);
		via2_.clock(numberOfCycles);
		cpu_.cyclesAvailable(numberOfCycles);
	}

	/**
	 * One 6522: two ports, timer 1 (one-shot or free running), one-shot timer 2 and the
	 * interrupt flag and enable registers. The shift register and handshakes only store what is
	 * written.
	 */
	private class Via
	{
		/**
		 * Bit 6 of the flag and enable registers belongs to timer 1, and bit 5 to timer 2.
		 */
		private static final int TIMER1_FLAG = 0x40;
		private static final int TIMER2_FLAG = 0x20;

		/**
		 * Decides where setFlag sends an enabled interrupt: NMI for VIA 1, IRQ for VIA 2.
		 */
		private final boolean raisesNMI_;
		/**
		 * Storage for registers without special handling: port outputs in 0 and 1, directions in 2
		 * and 3, timer 2's low byte in 8, and the ACR in 11.
		 */
		private final int[] registers_ = new int[16];
		private int timer1_ = 0xffff;
		private int timer2_ = 0xffff;
		private int latch1_ = 0xffff;
		/**
		 * Set when a timer starts and cleared after its one-shot interrupt, so a counter that
		 * keeps running past zero does not interrupt again.
		 */
		private boolean timer1Armed_ = false;
		private boolean timer2Armed_ = false;
		private int interruptFlags_ = 0;
		private int interruptEnable_ = 0;

		Via(boolean raisesNMI)
		{
			raisesNMI_ = raisesNMI;
		}

		final int getPortBOutput()
		{
			// A direction bit of 1 outputs the data bit, and a direction bit of 0 reads as 1, as
			// if pulled up. Data 0x05 with direction 0x0F gives 0x05 | 0xF0 = 0xF5.
			return (registers_[0] | ~registers_[2]) & 0xff;
		}

		final int getPortAOutput()
		{
			return (registers_[1] | ~registers_[3]) & 0xff;
		}

		/**
		 * Each VIA overrides these to add its inputs; the base versions read back the output only.
		 */
		int readPortA()
		{
			return getPortAOutput();
		}

		int readPortB()
		{
			return getPortBOutput();
		}

		final int read(int register)
		{
			switch (register)
			{
				case 0x0:
					return readPortB();
				case 0x1:
				// Register 15 reads port A the same way as register 1.
				case 0xf:
					return readPortA();
				case 0x4:
					// Reading the low counter byte acknowledges timer 1 by clearing its flag.
					interruptFlags_ &= ~TIMER1_FLAG;
					return timer1_ & 0xff;
				case 0x5:
					return (timer1_ >> 8) & 0xff;
				case 0x6:
					return latch1_ & 0xff;
				case 0x7:
					return latch1_ >> 8;
				case 0x8:
					interruptFlags_ &= ~TIMER2_FLAG;
					return timer2_ & 0xff;
				case 0x9:
					return (timer2_ >> 8) & 0xff;
				case 0xd:
					// Bit 7 reads as 1 whenever a flagged interrupt is also enabled: flags 0x40
					// with enable 0x40 read 0xC0, but with enable 0x20 they read 0x40.
					return interruptFlags_ | (((interruptFlags_ & interruptEnable_) != 0) ? 0x80 : 0);
				case 0xe:
					// Bit 7 of the enable register always reads as 1.
					return interruptEnable_ | 0x80;
				default:
					return registers_[register];
			}
		}

		final void write(int register, int value)
		{
			switch (register)
			{
				case 0x4:
				case 0x6:
					// Both register 4 and register 6 set only the latch's low byte; the counter
					// changes only when register 5 is written.
					latch1_ = (latch1_ & 0xff00) | value;
					break;
				case 0x5:
					// Writing the high byte loads and starts timer 1.
					latch1_ = (latch1_ & 0xff) | (value << 8);
					// Example: writing 0x10 to register 4 and then 0x27 to register 5 starts the
					// counter at 0x2710.
					timer1_ = latch1_;
					interruptFlags_ &= ~TIMER1_FLAG;
					timer1Armed_ = true;
					break;
				case 0x7:
					// Changes only the latch, which takes effect at the next free-running reload
					// or the next start.
					latch1_ = (latch1_ & 0xff) | (value << 8);
					interruptFlags_ &= ~TIMER1_FLAG;
					break;
				case 0x8:
					// The low byte waits here until a write to register 9 starts timer 2.
					registers_[0x8] = value;
					break;
				case 0x9:
					timer2_ = registers_[0x8] | (value << 8);
					interruptFlags_ &= ~TIMER2_FLAG;
					timer2Armed_ = true;
					break;
				case 0xd:
					// Writing a 1 clears that flag, and bit 7 of the value is ignored; writing
					// 0x40 clears only the timer 1 flag.
					interruptFlags_ &= ~value & 0x7f;
					break;
				case 0xe:
					// Bit 7 says whether the other set bits are enabled or disabled.
					if ((value & 0x80) != 0)
						interruptEnable_ |= value & 0x7f;
					else
						interruptEnable_ &= ~value & 0x7f;
					break;
				case 0xf:
					// A write to register 15 sets port A's output, like a write to register 1.
					registers_[0x1] = value;
					break;
				default:
					// Other registers, including the directions, the ACR and the shift register,
					// are stored as written.
					registers_[register] = value;
			}
		}

		private final void setFlag(int flag)
		{
			// The flag is always recorded, but the CPU is signalled only when that source is
			// enabled. Enabling a source later does not signal by itself.
			interruptFlags_ |= flag;
			if ((interruptEnable_ & flag) != 0)
			{
				if (raisesNMI_)
					interruptTarget_.setPollNMI();
				else
					interruptTarget_.setPollIRQ();
			}
		}

		final void clock(int cycles)
		{
			// The whole batch is subtracted at once, so several underflows can fall into one call.
			timer1_ -= cycles;
			while (timer1_ < 0)
			{
				// Free-running mode (ACR bit 6) reloads and interrupts on every underflow; one-shot
				// mode interrupts once per start.
				if (timer1Armed_)
					setFlag(TIMER1_FLAG);
				if ((registers_[0xb] & 0x40) != 0)
				{
					// Each reload adds latch + 2, so the overshoot is counted into the new period.
					// With latch 100, counter 10 and 15 cycles, -5 becomes 97 after one interrupt.
					timer1_ += latch1_ + 2;
				}
				else
				{
					timer1Armed_ = false;
					// In one-shot mode the counter wraps to 16 bits (-5 becomes 65531) and keeps
					// counting. Because the value is then positive, the loop ends.
					timer1_ &= 0xffff;
				}
			}
			timer2_ -= cycles;
			// Timer 2 underflows at most once per call, then wraps to 16 bits and keeps counting
			// without another interrupt.
			if (timer2_ < 0)
			{
				if (timer2Armed_)
					setFlag(TIMER2_FLAG);
				timer2Armed_ = false;
				timer2_ &= 0xffff;
			}
		}
	}
}
