package com.networkbench.agent.impl.api.v2;

/** Stand-in for the NetworkBench APM agent's marker interface. */
public interface TraceFieldInterface {
}
