/*
 * Builder whose base starts from the PluginConfig default instance.
 */
package unnamed;

public final class BaseViewModelImpl extends ProtoBuilderBase
  implements ProtoMessageOrBuilder {
  public BaseViewModelImpl() {
    super(PluginConfig.getDefaultInstance());
  }
}
