/*
 * Chooses between the production and development deployments.
 */
package com.ixsanex.sdk.model;

public enum DeploymentType {
    PRODUCTION, DEVELOPMENT
}
