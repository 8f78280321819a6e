/*
 * Emulates the C64's two CIA chips and maps their registers into the I/O area, each repeated every
 * 16 bytes over 256 addresses. All cycles pass through cyclesAvailable, which runs both CIAs'
 * timers first and then hands the same count to the CPU. CIA 1 reads its ports from the keyboard
 * matrix and joystick masks and sends interrupts as IRQs. CIA 2 tells the video chip its bank
 * whenever port A changes and sends interrupts as NMIs. Both CIAs share the one CPURunner that
 * receives the interrupt requests.
 */
package emu.c64;

import emu.cbmx.JoystickManagerX;
import emu.cbmx.KeyboardMatrix;
import emu.cpu.CPURunner;
import emu.cpu.CycleUser;
import emu.memory.AbstractBasicByteAccess;

/**
 * The C64's two CIAs. CIA 1 ($DC00) reads the keyboard and both joysticks and raises IRQs; CIA 2
 * ($DD00) selects the video chip's 16K bank and raises NMIs. Cycles handed out by the video chip
 * run the timers first and then go on to the CPU.
 */
public class GeneralC64Chips implements CycleUser
{
	/**
	 * Offsets within the I/O area handed to setIOAddress.
	 */
	private static final int CIA1_IO_OFFSET = 0xc00;
	private static final int CIA2_IO_OFFSET = 0xd00;
	private static final int PORT_ONE_JOYSTICK = 0;
	private static final int PORT_TWO_JOYSTICK = 1;

	private final CPURunner interruptTarget_;
	private final CycleUser cpu_;
	private final KeyboardMatrix keyboard_;
	private final JoystickManagerX joysticks_;
	private final VicIICore vic_;
	private final Cia cia1_;
	private final Cia cia2_;

	public GeneralC64Chips(C64MemoryBus memoryBus, CPURunner interruptTarget, VicIICore vic, CycleUser cpu,
		KeyboardMatrix keyboard, JoystickManagerX joysticks)
	{
		interruptTarget_ = interruptTarget;
		cpu_ = cpu;
		keyboard_ = keyboard;
		joysticks_ = joysticks;
		vic_ = vic;
		// false: CIA 1's interrupts are sent as IRQs.
		cia1_ = new Cia(false)
		{
			@Override
			int readPortA()
			{
				// Keys pressed in the columns selected through port B pull bits low, as does
				// joystick 2.
				return keyboard_.getSelectedByColumn(getPortBOutput()) & getPortAOutput()
					& ~joysticks_.getJoystickMask(PORT_TWO_JOYSTICK) & 0xff;
			}

			@Override
			int readPortB()
			{
				// The mirror of readPortA: port A output selects rows, and joystick 1 pulls port B
				// bits low.
				return keyboard_.getSelectedByRow(getPortAOutput()) & getPortBOutput()
					& ~joysticks_.getJoystickMask(PORT_ONE_JOYSTICK) & 0xff;
			}
		};
		cia2_ = new Cia(true)
		{
			@Override
			void portAWritten()
			{
				// The bank bits are inverted: 3 (the reset value) selects the first 16K.
				vic_.setVicBank(3 - (getPortAOutput() & 3));
			}
		};
		mapCia(memoryBus, cia1_, CIA1_IO_OFFSET);
		mapCia(memoryBus, cia2_, CIA2_IO_OFFSET);
	}

	private static final void mapCia(C64MemoryBus memoryBus, final Cia cia, int ioOffset)
	{
		// Only the low 4 bits pick the register, so offset 0x10 reads and writes the same register
		// as offset 0.
		for (int i = 0; i < 0x100; i++)
		{
			final int register = i & 0x0f;
			memoryBus.setIOAddress(new AbstractBasicByteAccess()
			{
				@Override
				public int getByte()
				{
					return cia.read(register);
				}

				@Override
				public void setByte(int value)
				{
					cia.write(register, value);
				}
			}, ioOffset + i);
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
		// Timers run before the CPU, so an interrupt raised in this slice is already requested
		// when the CPU runs it.
		cia1_.clock(numberOfCycles);
		cia2_.clock(numberOfCycles);
		cpu_.cyclesAvailable(numberOfCycles);
	}

	/**
	 * One 6526: two ports, two 16-bit timers (B can count A's underflows) and the interrupt
	 * control register. Time of day and the serial port only store what is written.
	 */
	private class Cia
	{
		/**
		 * Chooses between NMI and IRQ in raise.
		 */
		private final boolean raisesNMI_;
		private final int[] registers_ = new int[16];
		/**
		 * Timers and latches start at 0xffff, their largest value.
		 */
		private int timerA_ = 0xffff;
		private int timerB_ = 0xffff;
		private int latchA_ = 0xffff;
		private int latchB_ = 0xffff;
		private int interruptFlags_ = 0;
		private int interruptMask_ = 0;

		Cia(boolean raisesNMI)
		{
			raisesNMI_ = raisesNMI;
		}

		final int getPortAOutput()
		{
			// Pins whose data direction bit is 0 are inputs and read as 1. For example, data 0x00
			// gives 0x00 with direction 0xff and 0xff with direction 0x00.
			return (registers_[0] | ~registers_[2]) & 0xff;
		}

		final int getPortBOutput()
		{
			return (registers_[1] | ~registers_[3]) & 0xff;
		}

		int readPortA()
		{
			return getPortAOutput();
		}

		int readPortB()
		{
			return getPortBOutput();
		}

		void portAWritten()
		{
		}

		final int read(int register)
		{
			switch (register)
			{
				case 0x0:
					return readPortA();
				case 0x1:
					return readPortB();
				case 0x4:
					return timerA_ & 0xff;
				case 0x5:
					return timerA_ >> 8;
				case 0x6:
					return timerB_ & 0xff;
				case 0x7:
					return timerB_ >> 8;
				case 0xd:
				{
					// Reading acknowledges every interrupt.
					final int value = interruptFlags_ | (((interruptFlags_ & interruptMask_) != 0) ? 0x80 : 0);
					interruptFlags_ = 0;
					return value;
				}
				default:
					// Registers with no special case, including both control registers, return
					// what was last stored.
					return registers_[register];
			}
		}

		final void write(int register, int value)
		{
			switch (register)
			{
				case 0x4:
					// Only the latch changes; the running timer keeps counting.
					latchA_ = (latchA_ & 0xff00) | value;
					break;
				case 0x5:
					latchA_ = (latchA_ & 0xff) | (value << 8);
					// A stopped timer loads the latch when its high byte is written.
					if ((registers_[0xe] & 1) == 0)
						timerA_ = latchA_;
					break;
				case 0x6:
					latchB_ = (latchB_ & 0xff00) | value;
					break;
				case 0x7:
					latchB_ = (latchB_ & 0xff) | (value << 8);
					if ((registers_[0xf] & 1) == 0)
						timerB_ = latchB_;
					break;
				case 0xd:
					// Bit 7 says whether the other set bits are added to the mask or taken out.
					if ((value & 0x80) != 0)
						interruptMask_ |= value & 0x1f;
					else
						interruptMask_ &= ~value & 0x1f;
					// Enabling a mask bit whose flag is already set requests the interrupt at
					// once.
					if ((interruptFlags_ & interruptMask_) != 0)
						raise();
					break;
				case 0xe:
					if ((value & 0x10) != 0)
						timerA_ = latchA_;
					// Bit 4 is a one-time load command, so it is stored cleared.
					registers_[0xe] = value & 0xef;
					break;
				case 0xf:
					if ((value & 0x10) != 0)
						timerB_ = latchB_;
					registers_[0xf] = value & 0xef;
					break;
				default:
					registers_[register] = value;
					// Changing either the data or the direction register of port A can change its
					// output, so both recompute the bank.
					if (register == 0x0 || register == 0x2)
						portAWritten();
			}
		}

		private final void raise()
		{
			if (raisesNMI_)
				interruptTarget_.setPollNMI();
			else
				interruptTarget_.setPollIRQ();
		}

		private final void underflow(int flag)
		{
			interruptFlags_ |= flag;
			// The flag is kept even while masked, so a later mask write can still raise it.
			if ((interruptMask_ & flag) != 0)
				raise();
		}

		final void clock(int cycles)
		{
			// Counted so timer B, run after timer A in the same call, can count A's underflows.
			int underflowsA = 0;
			if ((registers_[0xe] & 1) != 0)
			{
				// One call may pass several underflows. For example, with latch 99, timer 10 and
				// 250 cycles the timer goes to -240, then -140, -40 and 60: three underflows.
				timerA_ -= cycles;
				while (timerA_ < 0)
				{
					underflowsA++;
					underflow(1);
					// Adds latch + 1 because the timer counts through 0 before it underflows back
					// to the latch.
					timerA_ += latchA_ + 1;
					// One-shot mode stops the timer at its first underflow.
					if ((registers_[0xe] & 0x08) != 0)
					{
						registers_[0xe] &= 0xfe;
						// The timer is left stopped and holding its latch value.
						timerA_ = latchA_;
						break;
					}
				}
			}
			if ((registers_[0xf] & 1) != 0)
			{
				// Input mode 2 counts timer A underflows instead of cycles.
				final int count = ((registers_[0xf] & 0x60) == 0x40) ? underflowsA : cycles;
				timerB_ -= count;
				while (timerB_ < 0)
				{
					underflow(2);
					timerB_ += latchB_ + 1;
					if ((registers_[0xf] & 0x08) != 0)
					{
						registers_[0xf] &= 0xfe;
						timerB_ = latchB_;
						break;
					}
				}
			}
		}
	}
}
