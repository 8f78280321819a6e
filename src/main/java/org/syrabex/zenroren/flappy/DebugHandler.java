/*
 * Receives debug opcodes from an emulated 6502 CPU and acts on them. An opcode number selects a
 * runtime operation from a table, and that operation works through a callback object that prints
 * text, queues execution logging on the emulator, or dumps a memory range as hex. setRunner must
 * be called before the logging methods or generalDebugOperation, so the runner, logger and CPU are
 * in place. The table can be replaced from another thread; one lock covers both the swap and the
 * read.
 */
package org.syrabex.zenroren.flappy;

import emu.c64.C64Base;
import emu.cpu.CPU6502;
import emu.cpu.DebugOpcodeUserI;
import emu.cpu.MemoryAccess8Bit;
import emu.memory.MemoryBus;

import org.syrabex.zenroren.targetruntime.JRuntimeOperationUserI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;

public final class DebugHandler implements DebugOpcodeUserI
{
  private C64Base runner_;
  private SimpleLogger logger_;
  private JTargetRuntimeOperationI[] runtimeOperations_;
  
  private CPU6502 cpu_;
  
  /**
   * The lock covers only the handoff of runtimeOperations_; the operations themselves run outside
   * it.
   */
  private final Object operationLock_=new Object();
  
  public DebugHandler(JTargetRuntimeOperationI[] runtimeOperations)
  {
    runtimeOperations_=runtimeOperations;
  }
  
  public void setRunner(C64Base runner_,SimpleLogger logger)
  {
    this.runner_=runner_;
    logger_=logger;
    // Caches the runner's CPU so each debug operation can pass it along.
    cpu_=runner_.getCPU();
  }
  
  public void outputCPUInfo(String cpuInfo)
  { 
    logger_.log("MOO:"+cpuInfo);
    Thread.dumpStack();
  }
    
  public void startExecutionLogging()
  {
    //Fixed large opcode count
    runner_.triggerDump(100000);
  }
    
  public void stopExecutionLogging()
  {
    runner_.stopDump();
  }
    
  public void pauseExecutionLogging()
  {
    runner_.pauseDump();
  }

  public void unpauseExecutionLogging()
  {
    runner_.unpauseDump();
  }
 
  public void queueExecutionLogging(int opcodeCount)
  {
    runner_.triggerDump(opcodeCount);
  }
  
  public void outputMemoryRange(int startLocation,int endLocation) 
  {
    Thread.dumpStack();
  }
  
  public void requestHaltRunning()
  { 
    // Ends the whole JVM, not just the emulation.
    System.exit(0);
  }
  
  public void updateOperations(JTargetRuntimeOperationI[] targetOperations)
  {
    synchronized(operationLock_)
    {
      runtimeOperations_=targetOperations;
    }
  }

  @Override
  public void generalDebugOperation(int operationCode,final MemoryAccess8Bit memoryAccess)
  {
    final JTargetRuntimeOperationI[] curentOperations;
    // Copies the array reference under the lock and then works on the local copy, so a concurrent
    // update swaps in a new table without changing the one in use mid-call.
    synchronized(operationLock_)
    {
      curentOperations=runtimeOperations_;
    }
    // Codes outside 0 to length-1 are reported instead of indexed; with a 4-entry table, both 4
    // and -1 go to the alert branch.
    if(operationCode>=0 && operationCode<curentOperations.length)
    {
      curentOperations[operationCode].requestOperation(
      new JRuntimeOperationUserI()
      {
        @Override
        public void doPrint(String text,CompileObjectMark parseMark)
        {
          System.out.println("D------:"+parseMark.createRefString()+":"+text);
        }
              
        @Override
        public void doQueueLogging(int count,CompileObjectMark parseMark) 
        {
          System.out.println("QUEUE LOGGING------ ("+count+") -----"+parseMark.createRefString());
          // Starts a dump of count opcodes on the runner, the same path queueExecutionLogging
          // uses.
          runner_.triggerDump(count);
        }
        
        @Override
        public void doMemoryDump(int startAddress,int endAddress,String infoString,
          MemoryAccess8Bit memoryAccess,CompileObjectMark parseMark)
        {
              //XXX re-use this buffer?
          SimpleStringBuffer sb=new SimpleStringBuffer();
          sb.append(parseMark.createRefString()).newline();
          sb.append(infoString).newline();
          
          int lineSize=16;
          
          MemoryBus baseBus=memoryAccess.getBaseBus();
          // Makes the end bound inclusive: start 0x1000 with end 0x101F covers 32 bytes, printed
          // as two full lines.
          endAddress++;
          
//XXXX there is no warning for range wrapping; may wish to do that at some point, also fail or impose some maximum length
          int lineEnd;
          // If start is past the end, only the two header lines are printed.
          for(int current=startAddress;current<endAddress;current=lineEnd)
          {
            lineEnd=current+lineSize;
            // The last line is clipped: start 0x1000 with end 0x1013 gives one line of 16 bytes
            // and one of 4.
            if(lineEnd>endAddress) lineEnd=endAddress;
            // Each line shows its first address as 24-bit hex, followed by that line's bytes with
            // no separators.
            sb.append(StringUtils.toHEXString24(current));
            sb.append(":");
            for(int i=current;i<lineEnd;i++)
            {
              sb.append(StringUtils.toHEXString8(baseBus.getByte(i)));
            }
            sb.newline();
          }
          System.out.println("D-------:"+sb.toString());
        }
      }           
      ,memoryAccess,cpu_);    
    }
    else
    {
      Debug.println(new Object[]{"ALERT: illegal operation code for general debug:",operationCode});
    }
  }
}
