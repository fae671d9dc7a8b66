package com.garsato.mrepo;

/**
 * Processor count read once when the class loads.
 */
public abstract class CpuInfo {

   /**
    * The number of processors available to the JVM.
    */
   public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
