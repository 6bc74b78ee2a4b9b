package gus05.manager.gus.endorf.layer4.providers.process;

/**
 * Empty class with no members and no behaviour.
 */
class ResourceProvider_wrap_filter$1 {
}
