/*
 * Builds the bean registry that is handed over as a single Components object. getComponents fills
 * one HashMap through addBeans1 and then addBeans2, with each bean object stored under an
 * identifier key. It then pairs the map's values with fixed sets of qualifier and interceptor
 * binding annotation names, plus empty observer, context and binding collections. Some beans are
 * built from other beans: each such dependency is read back out of the same map as a Supplier. So
 * every entry must be put before any later map.get that reads it, both within one method and
 * across the two methods.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup_6b76fd1b9374ca425834afc8e18924f04ca49d32_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_92f1c3a38cd361eb7ad27a9fe6324edba5748ae1_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.generator.Object_73b2414a4b90d42d8cda9cf468132840fb4e4396_Synthetic_Bean;
import io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler_Bean;
import io.quarkus.cli.Build_Bean;
import io.quarkus.cli.CliPlugins_Bean;
import io.quarkus.cli.Completion_Bean;
import io.quarkus.cli.CreateApp_Bean;
import io.quarkus.cli.CreateCli_Bean;
import io.quarkus.cli.CreateExtension_Bean;
import io.quarkus.cli.Create_Bean;
import io.quarkus.cli.Deploy_Bean;
import io.quarkus.cli.Dev_Bean;
import io.quarkus.cli.Image_Bean;
import io.quarkus.cli.Info_Bean;
import io.quarkus.cli.Main_Bean;
import io.quarkus.cli.ProjectExtensionsAdd_Bean;
import io.quarkus.cli.ProjectExtensionsCategories_Bean;
import io.quarkus.cli.ProjectExtensionsList_Bean;
import io.quarkus.cli.ProjectExtensionsRemove_Bean;
import io.quarkus.cli.ProjectExtensions_Bean;
import io.quarkus.cli.QuarkusCli_Bean;
import io.quarkus.cli.RegistryAddCommand_Bean;
import io.quarkus.cli.RegistryListCommand_Bean;
import io.quarkus.cli.RegistryRemoveCommand_Bean;
import io.quarkus.cli.Registry_Bean;
import io.quarkus.cli.Test_Bean;
import io.quarkus.cli.Update_Bean;
import io.quarkus.cli.Version_Bean;
import io.quarkus.cli.deploy.Kind_Bean;
import io.quarkus.cli.deploy.Knative_Bean;
import io.quarkus.cli.deploy.Kubernetes_Bean;
import io.quarkus.cli.deploy.Minikube_Bean;
import io.quarkus.cli.deploy.Openshift_Bean;
import io.quarkus.cli.image.Buildpack_Bean;
import io.quarkus.cli.image.Docker_Bean;
import io.quarkus.cli.image.Jib_Bean;
import io.quarkus.cli.image.Push_Bean;
import io.quarkus.cli.plugin.CliPluginsAdd_Bean;
import io.quarkus.cli.plugin.CliPluginsList_Bean;
import io.quarkus.cli.plugin.CliPluginsRemove_Bean;
import io.quarkus.cli.plugin.CliPluginsSync_Bean;
import io.quarkus.cli.plugin.JBangCommand_Bean;
import io.quarkus.cli.plugin.ShellCommand_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.picocli.runtime.DefaultPicocliCommandLineFactory_Bean;
import io.quarkus.picocli.runtime.PicocliCommandLineProducer_Bean;
import io.quarkus.picocli.runtime.PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean;
import io.quarkus.picocli.runtime.PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean;
import io.quarkus.picocli.runtime.PicocliConfiguration_0d7415b4fc602dd6ee4649e5ac195995bff5f165_Synthetic_Bean;
import io.quarkus.picocli.runtime.PicocliRunner_Bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import picocli.AutoComplete_App_Bean;
import picocli.AutoComplete_GenerateCompletion_Bean;
import picocli.CommandLine_HelpCommand_Bean;

/**
 * Holds no fields; each getComponents call builds new collections and new bean objects, so
 * repeated calls share nothing.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Raw types throughout; values are bean objects keyed by identifier strings, and putting a
        // repeated key would silently replace the earlier bean.
        Map beanMap = new HashMap<>();
        // Must run before addBeans2, which reads the picocli command line producer entry put here;
        // in the reverse order that get returns null and the runner bean is built with a null
        // supplier.
        addBeans1(beanMap);
        addBeans2(beanMap);
        // Nothing is added to either list, so no observers or contexts are registered.
        Collection observers = new ArrayList<>();
        Collection contexts = new ArrayList<>();
        Set interceptorBindings = new HashSet<>();
        // Bindings are recorded as annotation class names in strings, not Class objects; HashSet
        // iteration order is unspecified, so nothing may rely on the order of these adds.
        interceptorBindings.add("jakarta.enterprise.context.control.ActivateRequestContext");
        interceptorBindings.add("io.quarkus.arc.Lock");
        // Left empty: neither binding is given any transitive bindings.
        Map transitiveInterceptorBindings = new HashMap<>();
        // A live view backed by beanMap, not a copy; it already holds every bean because both fill
        // methods ran above, and any later put to beanMap would appear in it too. Iteration
        // follows HashMap hashing, not put order.
        Collection beans = beanMap.values();
        // Each get on this supplier yields a fresh empty ArrayList, so every caller receives its
        // own empty collection rather than a shared one.
        Supplier removedBeans = new Default_ComponentsProvider$$function$$1();
        // Seventeen qualifier annotation names, each given as a string and each added once; a
        // duplicate add would leave the set unchanged.
        Set qualifiers = new HashSet<>();
        qualifiers.add("jakarta.enterprise.inject.Any");
        qualifiers.add("jakarta.enterprise.context.BeforeDestroyed");
        qualifiers.add("io.quarkus.netty.MainEventLoopGroup");
        qualifiers.add("jakarta.enterprise.inject.Default");
        qualifiers.add("io.quarkus.picocli.runtime.annotations.TopCommand");
        qualifiers.add("io.quarkus.arc.log.LoggerName");
        qualifiers.add("io.quarkus.runtime.annotations.CommandLineArguments");
        qualifiers.add("io.quarkus.arc.All");
        qualifiers.add("jakarta.enterprise.inject.Intercepted");
        qualifiers.add("io.quarkus.netty.BossEventLoopGroup");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperty");
        qualifiers.add("jakarta.enterprise.context.Initialized");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperties");
        qualifiers.add("jakarta.enterprise.context.Destroyed");
        qualifiers.add("io.quarkus.arc.impl.Identified");
        qualifiers.add("io.smallrye.common.annotation.Identifier");
        qualifiers.add("jakarta.inject.Named");
        // Left empty, so no qualifier member is recorded as nonbinding.
        Map qualifierNonbindingMembers = new HashMap<>();
        // The argument order must match the Components constructor's parameters; the maps, sets
        // and collections are raw types, so swapping two of the same kind would still compile.
        return new Components(beans, observers, contexts, interceptorBindings, transitiveInterceptorBindings,
                removedBeans, qualifierNonbindingMembers, qualifiers);
    }

    /**
     * Fills the first group of beans. The picocli chain at its start must come before every bean
     * that needs it, including the runner bean added in addBeans2.
     */
    private void addBeans1(Map map) {
        map.put("e09fb9623c41cc43fe32e974ed0eb4e96807d959", new PicocliCommandLineProducer_Bean());
        map.put("0d7415b4fc602dd6ee4649e5ac195995bff5f165", new PicocliConfiguration_0d7415b4fc602dd6ee4649e5ac195995bff5f165_Synthetic_Bean());
        // Reads back the producer bean put two lines up; the cast throws ClassCastException if the
        // stored bean is not a Supplier, and a lookup before that put would yield null.
        Supplier picocliCommandLineProducerBean = (Supplier) map.get("e09fb9623c41cc43fe32e974ed0eb4e96807d959");
        // The producer-method bean gets its declaring bean object as a Supplier, not an instance
        // produced by it.
        map.put("6bb33457b7a5d46a3814cb5ef199895ffda94e7c", new PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean(picocliCommandLineProducerBean));
        // Both lookups must follow the puts above; reading either key earlier would hand null to
        // DefaultPicocliCommandLineFactory_Bean.
        Supplier picocliConfigurationBean = (Supplier) map.get("0d7415b4fc602dd6ee4649e5ac195995bff5f165");
        Supplier picocliFactoryBean = (Supplier) map.get("6bb33457b7a5d46a3814cb5ef199895ffda94e7c");
        // This factory bean depends on two earlier entries, the configuration synthetic bean and
        // the picocli factory producer bean.
        map.put("71c9f02aa0acd13671b659c0d855cfe38184c03e", new DefaultPicocliCommandLineFactory_Bean(picocliConfigurationBean, picocliFactoryBean));
        Supplier picocliCommandLineFactoryBean = (Supplier) map.get("71c9f02aa0acd13671b659c0d855cfe38184c03e");
        // Built from two earlier entries, the declaring producer bean and the command line factory
        // bean; its key is looked up again in addBeans2.
        map.put("7e6fab8a61bbb5e855cac6bce2495cbaf770bfa8", new PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean(picocliCommandLineProducerBean, picocliCommandLineFactoryBean));
        map.put("bf465bf7e601888f3e858b67126cf5f50345b5d9", new CreateExtension_Bean());
        map.put("ee255dd897da4f924dcc52d4936f5d9c1ac7b50d", new CreateCli_Bean());
        map.put("3c1ce7bfbe71989c1fe4a8bf645bcb30fac7ee7e", new ProjectExtensionsAdd_Bean());
        // Reuses the factory supplier already fetched above instead of a second map lookup.
        map.put("296fb683ddf5cd255c1dc1f8f03824bbee188d97", new QuarkusCli_Bean(picocliFactoryBean));
        map.put("8ab5ef9663f7841d84d65326de796fe6734a3304", new CliPluginsList_Bean());
        map.put("e1396ac3c06be290a9050ed9b9cc532ead3e1d82", new Create_Bean());
        map.put("8a95a304b113c87990e80055983c15abe50f7b73", new ProjectExtensionsList_Bean());
        map.put("3cbf8524bf360ebb941ca9b10fdf60f0d94e3587", new ProjectExtensionsRemove_Bean());
        map.put("40693235ab520aac459dcc11969df4582f32ffb8", new Registry_Bean());
        map.put("be6955ad27defd149de26205bd8af788eaea5f95", new DefaultAsyncObserverExceptionHandler_Bean());
        map.put("d661e43c17fb55ebba0d76807e3c211146cb58cd", new Build_Bean());
        map.put("934a119c8bbad44087be45c925ad83c9a5e4ec35", new CliPluginsAdd_Bean());
        map.put("5e832565ebbc2637d1a26110df0d0a4511a963e0", new ProjectExtensionsCategories_Bean());
        map.put("69f407de3d71acbcad4f20d26f4551a0bc1b97cd", new JBangCommand_Bean());
        map.put("8bee2b62fd4fca1e99a5cb4d4d87e32086fe3328", new RegisterSerializersAndDeserializersCustomizer_Bean());
        map.put("9a33e53f0bd8f1011e905a3cf835876d07e7c497", new AutoComplete_App_Bean());
        // Fully qualified because the simple name Build_Bean is bound to the imported
        // io.quarkus.cli class; the two beans coexist under different keys.
        map.put("47ed0ec4188171918b06b07baec24598cd0c73e3", new io.quarkus.cli.image.Build_Bean());
        map.put("5025daab977840c3c4bb25e5f428fc89a55b3893", new Version_Bean());
        map.put("b301ecbef8ce3cd3b844dd7371ac98c0a9c8beaf", new Buildpack_Bean());
        map.put("97bd1028414d76a57fcb257d0d7bd707a67ad89c", new Kind_Bean());
        map.put("6ea37374ef072212346ea0af4074f4eed5383f59", new Openshift_Bean());
        map.put("222c7934fa234b9441acee2d1f83012eddb6eefd", new CliPlugins_Bean());
        map.put("d7144fae2600726ac1671eb5db5f22f128911df3", new Kubernetes_Bean());
        map.put("8fcf031aab4f120f400706f98bf3123f5cf7be84", new CommandLine_HelpCommand_Bean());
        map.put("65e7dd129183cf553eb9f2269fcb687bb0ee6549", new CliPluginsRemove_Bean());
    }

    /**
     * Fills the second group; its one lookup needs addBeans1 to have run first.
     */
    private void addBeans2(Map map) {
        map.put("f4c554534680b6f0c829a99c9b7a1a5100aad319", new AutoComplete_GenerateCompletion_Bean());
        map.put("d3776641bf98e648d3b5458079e0f219cceb55e9", new Jib_Bean());
        map.put("feb669138c0e15c22b1ced1e4bc7a06f0fe03e73", new Minikube_Bean());
        map.put("7d286d6cd0ec9239b328ba8fa0dac2eb0d9a9e7d", new RegistryListCommand_Bean());
        map.put("43e21788da8ca4812351c720850224b4b8e47c20", new Test_Bean());
        map.put("7ae8555be272a715b82114d7ac6630cffef926df", new Image_Bean());
        map.put("d472e6d4c4fa3403ce7565a2c5d41d5a4a33e11f", new Deploy_Bean());
        map.put("622e3d285a07de0f1b45be2379807f9dbcf2ae50", new Docker_Bean());
        map.put("60c428dcce3dd5e9750c3d840da22521d36e589d", new Dev_Bean());
        // Fully qualified because the simple name Openshift_Bean is bound to the deploy package
        // import, so this image bean needs its full name.
        map.put("0acb3ea8d0d62b608c93f16487e004783e941167", new io.quarkus.cli.image.Openshift_Bean());
        map.put("caa38f7018fa2e78f20dddf245769ea1ee10a99a", new RegistryRemoveCommand_Bean());
        map.put("77bac0d90daff8a503c81533a8da041638d68bc7", new ShellCommand_Bean());
        map.put("6b5d5689e2aad9497e508bc4af083d67ec9cf178", new Update_Bean());
        map.put("fedc3d51e098859716ea6e3e0acc66f22c95d678", new Main_Bean());
        map.put("5cad457d4e0370db1782bcb25550fab4c4465829", new Info_Bean());
        map.put("8f2827ffa1086d292fa1b954df5b7c1e99994566", new ProjectExtensions_Bean());
        map.put("b299f1c8b041e79b367765109f854d8415392da0", new Completion_Bean());
        map.put("ed5b682070a2c98750965c92c7b95a7225625df2", new RegistryAddCommand_Bean());
        map.put("1e80eb0bbdbb4e6d8aa1de83dbb56bac411a614f", new Knative_Bean());
        map.put("8a67fefa3e534b8e13ebbec258c236225a34a31d", new Push_Bean());
        // Returns null if addBeans1 has not yet run, since this key is only put there.
        Supplier picocliCommandLineBean = (Supplier) map.get("7e6fab8a61bbb5e855cac6bce2495cbaf770bfa8");
        // The runner bean receives the command line producer bean as its Supplier, so it must come
        // after the lookup above.
        map.put("f83b6cf1d687169da3c9e3d47766a806418f7002", new PicocliRunner_Bean(picocliCommandLineBean));
        map.put("90cb000708f7e18fab35930ade8114d3462c56aa", new CreateApp_Bean());
        map.put("308bb855b789872410e22554d8b5357c87be265c", new CliPluginsSync_Bean());
        // The synthetic beans are built with no arguments, like the plain command beans above.
        map.put("73b2414a4b90d42d8cda9cf468132840fb4e4396", new Object_73b2414a4b90d42d8cda9cf468132840fb4e4396_Synthetic_Bean());
        // The two event loop group beans are separate classes and are stored under different keys,
        // so neither replaces the other.
        map.put("92f1c3a38cd361eb7ad27a9fe6324edba5748ae1", new EventLoopGroup_92f1c3a38cd361eb7ad27a9fe6324edba5748ae1_Synthetic_Bean());
        map.put("6b76fd1b9374ca425834afc8e18924f04ca49d32", new EventLoopGroup_6b76fd1b9374ca425834afc8e18924f04ca49d32_Synthetic_Bean());
    }
}
