package com.galnovan.core.organization.action;

/**
 * The KM actions use this class only as the name of their logger.
 */
public class OrgCompanyAction {
}
