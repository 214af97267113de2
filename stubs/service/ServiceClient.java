package service;

/** Stand-in for a Play-services Api.Client, used only by CompatUtils' client-builder half. */
public class ServiceClient {
}
