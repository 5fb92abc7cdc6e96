package com.syvivel.pnas.agent;

/**
 * Interface to denote an agent that can be started.
 */
public interface AgentStarter {

    /**
     * Starts the agent.
     */
    void start();
}
